package com.garlanix.jzgoto.phone.valuation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.garlanix.jzgoto.phone.ui.activity.HomeMVPActivity;
import com.garlanix.jzgoto.phone.ui.activity.newenergy.NewEnergyActivity;
import com.garlanix.jzgoto.phone.ui.fragment.HomeMVPFragment;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/** The home page version of the valuation tab (nothing hosts it), shown in the home screen's content: its news and its new-energy entry. */
@RunWith(RobolectricTestRunner.class)
public class ValuationHomePageTest {

    @After
    public void tearDown() {
        AppContext.personalInfo = null;
    }

    @Test
    public void thePageShowsTheServersNewsAndTheNewEnergyEntryOpensTheValuationOnceSignedIn() throws Exception {
        StandInServer.start();
        HomeMVPActivity activity = Robolectric.buildActivity(HomeMVPActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeMVPActivity.class)).setup().get();
        HomeMVPFragment fragment = new HomeMVPFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.flContent, fragment).commitNow();
        View page = fragment.getView();

        ValuationTestSupport.waitFor(() -> hasText(page, "新能源保值率"));
        assertEquals(true, hasText(page, "二手车行情"));
        assertEquals("北京", ((TextView) page.findViewById(R.id.tv_left_city)).getText().toString());

        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the home screen's own starts (its ad) are not this page's
        }
        Thread.sleep(550);
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.rel_new_energy).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(true, login.getComponent().getClassName().endsWith("LoginActivity"));

        AppContext.personalInfo = new Gson().fromJson("{\"id\":\"7\"}", LoginResultModels.PersonalInfo.class);
        Thread.sleep(550);
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.rel_new_energy).performClick();
        Intent energy = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewEnergyActivity.class.getName(), energy.getComponent().getClassName());
        assertEquals(1, energy.getIntExtra("productId", 0));
    }

    private static boolean hasText(View page, String text) {
        ArrayList<View> found = new ArrayList<>();
        page.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
