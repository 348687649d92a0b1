package com.garlanix.jzgoto.phone.activity.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.login.LoginActivity;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.tools.ClickControlTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import standin.StandInServer;

/** Job 14 (older generation): sign-in with the phone number and password. */
@RunWith(RobolectricTestRunner.class)
public class OldLoginJobTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.ACCOUNTS.put("13800000001", "secret1");
        resetTapGate();
    }

    /** The double-tap gate remembers the last tap across tests, whose clocks start over. */
    static void resetTapGate() {
        ReflectionHelpers.setStaticField(ClickControlTool.class, "mLastClickTime", 0L);
    }

    /** Idles the main looper until the condition holds, for at most five seconds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("condition not met in time: " + ShadowToast.getTextOfLatestToast(), condition.call());
    }

    /** Taps a view after the double-tap gate's interval. */
    static void tap(Activity activity, int id) {
        SystemClock.sleep(1500);
        activity.findViewById(id).performClick();
    }

    private LoginActivity login(String name, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_login_user_value)).setText(name);
        ((EditText) activity.findViewById(R.id.edt_login_password_value)).setText(password);
        tap(activity, R.id.btn_login_do);
        return activity;
    }

    @Test
    public void acceptedLoginSavesTheUserAndCloses() throws Exception {
        LoginActivity activity = login("13800000001", "secret1");
        waitFor(activity::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        JzgAppInformation info = JzgAppInformation.getInstance(activity);
        assertTrue(info.mLoginStatus);
        assertEquals(1, info.mLoginMode);
        assertEquals("13800000001", info.getLoginResultModels().getAppraiserInfo().getMobile());
    }

    @Test
    public void refusedLoginShowsTheServersMessageAndClearsThePassword() throws Exception {
        LoginActivity activity = login("13800000001", "wrong");
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("", ((EditText) activity.findViewById(R.id.edt_login_password_value)).getText().toString());
        assertFalse(JzgAppInformation.getInstance(activity).mLoginStatus);
    }

    @Test
    public void emptyPasswordIsNotSent() {
        LoginActivity activity = login("13800000001", " ");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("密码不能为空!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
