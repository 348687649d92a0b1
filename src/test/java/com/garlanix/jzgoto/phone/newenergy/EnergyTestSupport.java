package com.garlanix.jzgoto.phone.newenergy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.google.gson.Gson;

import java.util.Map;


import org.robolectric.RuntimeEnvironment;

import standin.NewEnergyRoutes;
import standin.StandInServer;

/** Signs a user in against a fresh stand-in account. */
final class EnergyTestSupport {

    /**
     * Only static helpers, so the class has no instances.
     */
    private EnergyTestSupport() {
    }

    /**
     * Resets the routes so that each test starts with fresh points and an empty request log. The
     * user id is the key into NewEnergyRoutes.POINTS.
     */
    static void start(String userId) throws Exception {
        StandInServer.start();
        NewEnergyRoutes.reset();
        // Sets the signed-in user directly, built from JSON with only an id and a mobile number.
        AppContext.personalInfo = new Gson().fromJson("{\"id\":\"" + userId + "\",\"mobile\":\"13800138000\"}",
                LoginResultModels.PersonalInfo.class);
    }

    /** The next screen started, or null. */
    static Intent next() {
        // The application's shadow records starts from every activity. Each call consumes one
        // started intent.
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    static int seen(String endpoint) {
        int n = 0;
        // The loop runs under SEEN's lock, so a request recorded meanwhile can't change the list
        // mid-loop.
        synchronized (NewEnergyRoutes.SEEN) {
            for (Map<String, String> request : NewEnergyRoutes.SEEN) {
                n += endpoint.equals(request.get("endpoint")) ? 1 : 0;
            }
        }
        return n;
    }

    /**
     * The newest request to the endpoint, or null if it was never hit.
     */
    static Map<String, String> lastSeen(String endpoint) {
        synchronized (NewEnergyRoutes.SEEN) {
            for (int i = NewEnergyRoutes.SEEN.size() - 1; i >= 0; i--) {
                if (endpoint.equals(NewEnergyRoutes.SEEN.get(i).get("endpoint"))) {
                    return NewEnergyRoutes.SEEN.get(i);
                }
            }
        }
        return null;
    }
}
