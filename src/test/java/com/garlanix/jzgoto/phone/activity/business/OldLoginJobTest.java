package com.garlanix.jzgoto.phone.activity.business;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.login.LoginActivity;
import com.garlanix.jzgoto.phone.activity.business.login.MainActivity;
import com.garlanix.jzgoto.phone.activity.business.splash.SplashActivity;
import com.garlanix.jzgoto.phone.activity.business.login.forgetpass.ForgetPasswordActivity;
import com.garlanix.jzgoto.phone.activity.business.myself.register.RegisterActivity;
import com.garlanix.jzgoto.phone.global.JZGFragmentManager;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.tools.ClickControlTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


import standin.OldRoutes;
import standin.StandInServer;

/** Older generation: sign-in, registration and forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class OldLoginJobTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.ACCOUNTS.put("13800000001", "secret1");
        resetTapGate();
        JZGFragmentManager.clearCacheFragment();
        JzgAppInformation.resetAppInformation();
    }

    /** The double-tap gate remembers the last tap across tests, whose clocks start over. */
    static void resetTapGate() {
        ReflectionHelpers.setStaticField(ClickControlTool.class, "mLastClickTime", 0L);
    }

    /** Taps a view after the double-tap gate's interval. */
    static void tap(Activity activity, int id) {
        SystemClock.sleep(1500);
        activity.findViewById(id).performClick();
    }

    /** The splash with a saved name-and-password sign-in, run until it opens the home screen. */
    private static Intent splashWithSavedSignIn(String name, String password) throws Exception {
        JzgAppInformation info = JzgAppInformation.getInstance(RuntimeEnvironment.getApplication());
        info.mLoginName = name;
        info.mLoginPassword = password;
        info.mLoginMode = 1;
        info.mLoginStatus = true;
        JzgAppInformation.saveUserLoginStatus(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the sign-in starts 100 ms on; the home screen opens 1.5 s after its answer
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return splash.isFinishing();
        });
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void theSplashSignsTheSavedUserInAndOpensTheHomeScreenOnTheValuationTab() throws Exception {
        Intent home = splashWithSavedSignIn("13800000001", "secret1");
        JzgAppInformation info = JzgAppInformation.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(info.mLoginStatus);
        assertEquals("13800000001", info.getLoginResultModels().getAppraiserInfo().getMobile());
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, home).setup();
        assertEquals("估值", ((TextView) main.get().findViewById(R.id.tv_title_center_text)).getText().toString());
        main.destroy(); // a home screen still open would send the next splash straight to it
    }

    @Test
    public void aRefusedSavedSignInIsForgottenAndTheHomeScreenStillOpens() throws Exception {
        Intent home = splashWithSavedSignIn("13800000001", "changed");
        JzgAppInformation info = JzgAppInformation.getInstance(RuntimeEnvironment.getApplication());
        assertFalse(info.mLoginStatus);
        assertEquals("", info.mLoginPassword);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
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

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void registerWithTheTextedCodeThenSignsIn() throws Exception {
        String phone = "13900000002";
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.edit_register_begin_phone_num, phone);
        tap(activity, R.id.btn_register_begin_next);
        waitFor(() -> activity.findViewById(R.id.text_register_submit_times) != null
                && activity.findViewById(R.id.text_register_submit_times).getVisibility() == View.VISIBLE);
        type(activity, R.id.edit_register_submit_auth_code, OldRoutes.CODES.get(phone));
        tap(activity, R.id.btn_register_submit_ok);
        shadowOf(Looper.getMainLooper()).idle();
        type(activity, R.id.edit_register_input_msg_nickname, "Wang");
        type(activity, R.id.edit_register_input_msg_password, "pass1234");
        type(activity, R.id.edit_register_input_msg_password_agin, "pass1234");
        tap(activity, R.id.btn_register_input_msg_submit);
        waitFor(activity::isFinishing);
        assertEquals("pass1234", StandInServer.ACCOUNTS.get(phone));
        assertEquals(phone, JzgAppInformation.getInstance(activity).mLoginName);
        assertTrue(JzgAppInformation.getInstance(activity).mLoginStatus);
        assertEquals("Wang", JzgAppInformation.getInstance(activity).getLoginResultModels().getAppraiserInfo().getLoginName());
    }

    /** Confirms the phone number in the hint dialog shown once the code is sent. */
    private static void confirmHint() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void forgottenPasswordIsResetWithTheTextedCode() throws Exception {
        String phone = "13700000003";
        StandInServer.ACCOUNTS.put(phone, "old-pass");
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(activity, R.id.edit_forget_pass_phone_num, phone);
        tap(activity, R.id.btn_forget_pass_phone_submit);
        confirmHint();
        type(activity, R.id.edit_forget_pass_auth_code_num, OldRoutes.CODES.get(phone));
        tap(activity, R.id.btn_forget_pass_auth_code_submit);
        shadowOf(Looper.getMainLooper()).idle();
        type(activity, R.id.edit_forget_pass_reset_pass, "new-pass1");
        type(activity, R.id.edit_forget_pass_reset_again, "new-pass1");
        tap(activity, R.id.btn_forget_pass_reset_submit);
        waitFor(() -> "new-pass1".equals(StandInServer.ACCOUNTS.get(phone)));
        waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wrongCodeDoesNotOpenTheNextStep() throws Exception {
        String phone = "13700000004";
        StandInServer.ACCOUNTS.put(phone, "old-pass");
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(activity, R.id.edit_forget_pass_phone_num, phone);
        tap(activity, R.id.btn_forget_pass_phone_submit);
        confirmHint();
        type(activity, R.id.edit_forget_pass_auth_code_num, "0000");
        tap(activity, R.id.btn_forget_pass_auth_code_submit);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("验证码不正确!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, activity.findViewById(R.id.edit_forget_pass_reset_pass));
    }

    @Test
    public void emptyPasswordIsNotSent() {
        LoginActivity activity = login("13800000001", " ");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("密码不能为空!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
