package com.garlanix.jzgoto.phone.account;

import static com.garlanix.jzgoto.phone.account.AccountTestSupport.click;
import static com.garlanix.jzgoto.phone.account.AccountTestSupport.confirm;
import static com.garlanix.jzgoto.phone.account.AccountTestSupport.lastSeen;
import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.garlanix.jzgoto.phone.ui.activity.setting.AboutUsActivity;
import com.garlanix.jzgoto.phone.ui.activity.setting.DialogActivity;
import com.garlanix.jzgoto.phone.ui.activity.setting.FeedBackActivity;
import com.garlanix.jzgoto.phone.ui.activity.setting.SettingActivity;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AccountRoutes;
import standin.StandInServer;

/**
 * Every test starts signed in as the user below. The requests and the feedback form have to carry
 * this user's id and mobile.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // The screens read the signed-in user when they are built, so it is set before any screen
        // starts.
        AppContext.personalInfo = new Gson().fromJson("{\"id\":\"u13500135000\",\"mobile\":\"13500135000\"}",
                LoginResultModels.PersonalInfo.class);
    }

    private static <T extends android.app.Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static SettingActivity settings() {
        return start(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
    }

    @Test
    public void settingsSwitchPushOffAndClearTheCache() throws Exception {
        SettingActivity activity = settings();
        View push = activity.findViewById(R.id.view_msg_push_imageview);
        // Push starts switched on for this user.
        assertTrue(push.isSelected());
        click(activity.findViewById(R.id.view_msg_push_container));
        waitFor(() -> !push.isSelected());
        assertEquals("消息推送已关闭", ShadowToast.getTextOfLatestToast());
        // Turning push off sends status "0" for the signed-in user's id.
        assertEquals("0", lastSeen("Userinfo.ashx").get("status"));
        assertEquals("u13500135000", lastSeen("Userinfo.ashx").get("userId"));

        // The 4096 bytes make sure the cache is not already empty before clearing. Afterwards the
        // size reads "0KB" and the directory holds no files.
        try (FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), "image.cache"))) {
            out.write(new byte[4096]);
        }
        click(activity.findViewById(R.id.view_clearcache_container));
        assertEquals("0KB", ((TextView) activity.findViewById(R.id.view_clearcache_textview)).getText().toString());
        assertEquals(0, activity.getCacheDir().listFiles().length);
    }

    @Test
    public void signOutIsOfferedOnlyToASignedInUser() {
        SettingActivity activity = settings();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_exit_item_container).getVisibility());
        click(activity.findViewById(R.id.view_exit_item_container));
        confirm();
        // Confirming sign-out clears the signed-in user and closes the settings.
        assertNull(AppContext.personalInfo);
        assertTrue(activity.isFinishing());

        // A settings screen opened after sign-out has to hide both the exit item and the logout
        // item.
        SettingActivity signedOut = settings();
        assertEquals(View.GONE, signedOut.findViewById(R.id.view_exit_item_container).getVisibility());
        assertEquals(View.GONE, signedOut.findViewById(R.id.view_logout_container).getVisibility());
    }

    @Test
    public void feedbackFromTheSettingsIsSent() throws Exception {
        SettingActivity activity = settings();
        click(activity.findViewById(R.id.view_feedback_item_container));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), next.getComponent().getClassName());

        FeedBackActivity feedback = start(FeedBackActivity.class, next);
        // The phone field is filled from the signed-in user's mobile.
        assertEquals("13500135000", ((EditText) feedback.findViewById(R.id.edit_feed_back_phone)).getText().toString());
        ((EditText) feedback.findViewById(R.id.edit_feed_back_msg)).setText("估价结果很准");
        click(feedback.findViewById(R.id.btn_submit));
        // Closing marks the send as done, so the toast and the recorded request are checked only
        // after it.
        waitFor(feedback::isFinishing);

        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals("估价结果很准", lastSeen("Feedback.ashx").get("content"));
        assertEquals("13500135000", lastSeen("Feedback.ashx").get("mobile"));
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        FeedBackActivity feedback = start(FeedBackActivity.class, new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class));
        // Counting requests before and after shows that nothing at all was sent.
        int before = AccountRoutes.SEEN.size();
        ((EditText) feedback.findViewById(R.id.edit_feed_back_msg)).setText("   ");
        // A message of only spaces counts as empty.
        click(feedback.findViewById(R.id.btn_submit));
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        assertEquals(before, AccountRoutes.SEEN.size());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void aboutFromTheSettingsShowsTheAppAndTheConfirmDialogAnswersByResult() {
        SettingActivity activity = settings();
        click(activity.findViewById(R.id.view_about_item_container));
        Intent next = shadowOf(activity).getNextStartedActivity();
        AboutUsActivity about = start(AboutUsActivity.class, next);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.view_title_textView)).getText().toString());
        assertTrue(((TextView) about.findViewById(R.id.tv_about_version)).getText().toString()
                .startsWith(about.getString(R.string.app_name)));

        DialogActivity dialog = start(DialogActivity.class, new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class));
        // Back is ignored, and the dialog stays open until one of its buttons is pressed.
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());
        dialog.findViewById(R.id.btn_dialog_ok).performClick();
        assertTrue(dialog.isFinishing());
        // OK answers with result code 100, cancel with 99.
        assertEquals(100, shadowOf(dialog).getResultCode());
        DialogActivity cancelled = start(DialogActivity.class, new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class));
        cancelled.findViewById(R.id.btn_dialog_cancle).performClick();
        assertEquals(99, shadowOf(cancelled).getResultCode());
    }
}
