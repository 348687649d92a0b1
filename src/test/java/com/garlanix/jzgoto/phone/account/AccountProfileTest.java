package com.garlanix.jzgoto.phone.account;

import static com.garlanix.jzgoto.phone.account.AccountTestSupport.click;
import static com.garlanix.jzgoto.phone.account.AccountTestSupport.confirm;
import static com.garlanix.jzgoto.phone.account.AccountTestSupport.lastSeen;
import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.garlanix.jzgoto.phone.ui.activity.setting.LogOutActivity;
import com.garlanix.jzgoto.phone.ui.activity.user.EditUserInfoActivity;
import com.garlanix.jzgoto.phone.ui.activity.user.MineActivity;
import com.garlanix.jzgoto.phone.utils.AppPreferences;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * The profile screens: editing details, picking an avatar, and deleting the account.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountProfileTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.ACCOUNTS.put("13700137000", "1357");
        // Only id and mobile are set, so the other details shown must come from the server.
        signIn("u13700137000", "13700137000");
    }

    /**
     * The JSON is built by joining strings, so id and mobile must not contain quotes.
     */
    private static void signIn(String id, String mobile) {
        AppContext.personalInfo = new Gson().fromJson("{\"id\":\"" + id + "\",\"mobile\":\"" + mobile + "\"}",
                LoginResultModels.PersonalInfo.class);
    }

    private static <T extends android.app.Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void editUserInfoShowsTheServersDetailsAndSavesTheChanges() throws Exception {
        EditUserInfoActivity activity = start(EditUserInfoActivity.class);
        TextView sex = activity.findViewById(R.id.tv_about_me_msg_sex_value);
        // The details load after setup. The sex field is waited for, and the rest are then read on
        // the assumption that they arrived with it.
        waitFor(() -> "男".equals(sex.getText().toString()));
        assertEquals("13700137000", ((TextView) activity.findViewById(R.id.tv_about_me_msg_phonenum_value)).getText().toString());
        assertEquals("车友7000", ((TextView) activity.findViewById(R.id.edit_about_me_msg_nickname_value)).getText().toString());
        assertEquals("北京", ((TextView) activity.findViewById(R.id.tv_about_me_msg_address_value)).getText().toString());

        ((EditText) activity.findViewById(R.id.edit_about_me_msg_nickname_value)).setText("老王");
        ((EditText) activity.findViewById(R.id.edit_about_me_msg_truename_value)).setText("王五");
        ((EditText) activity.findViewById(R.id.edit_about_me_msg_age_value)).setText("41");
        // A successful save sends the age, updates personalInfo, shows a toast and closes the
        // screen.
        click(activity.findViewById(R.id.btn_save));
        waitFor(activity::isFinishing);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("41", lastSeen("save").get("age"));
        assertEquals("老王", AppContext.personalInfo.getNickName());
        assertEquals("王五", AppContext.personalInfo.getTrueName());
        // the details are kept: the screen opened again shows them
        EditUserInfoActivity again = start(EditUserInfoActivity.class);
        TextView age = again.findViewById(R.id.edit_about_me_msg_age_value);
        waitFor(() -> "41".equals(age.getText().toString()));
    }

    @Test
    public void aPickedPictureBecomesTheAvatarTheMineTabLoads() throws Exception {
        // The controller is kept so that the mine tab can later be resumed and made to show the
        // new avatar.
        ActivityController<MineActivity> mine = Robolectric.buildActivity(MineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineActivity.class)).setup();
        click(mine.get().findViewById(R.id.user_img));
        // The editor is started from the intent that the mine tab's avatar click queued.
        EditUserInfoActivity activity = Robolectric.buildActivity(EditUserInfoActivity.class,
                shadowOf(mine.get()).getNextStartedActivity()).setup().get();
        // Four known bytes, so the upload can be compared byte for byte on the server.
        File picture = new File(activity.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        click(activity.findViewById(R.id.selfimg_user_img));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picker's answer is sent back as a successful result holding the file's URI.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload runs in the background. The avatar path is set only when it is done.
        waitFor(() -> AppContext.personalInfo.getAvatorPicPath() != null);
        String url = AppContext.personalInfo.getAvatorPicPath();
        assertEquals(url, AppPreferences.getPersonalInfo(activity).getAvatorPicPath());

        // The mine tab picks up the new avatar only on resume.
        mine.pause().resume();
        DraweeController shown = ((SimpleDraweeView) mine.get().findViewById(R.id.user_img)).getController();
        assertTrue(shown.isSameImageRequest(Fresco.newDraweeControllerBuilder().setUri(url).build()));
        // The server keeps uploads by URL path, so the bytes stored there are the picked file's
        // bytes.
        assertArrayEquals(new byte[]{1, 2, 3, 4}, StandInServer.FILES.get(Uri.parse(url).getPath()));
    }

    @Test
    public void logOutDeletesTheAccountAfterConfirmation() throws Exception {
        LogOutActivity activity = start(LogOutActivity.class);
        assertEquals("账号注销", ((TextView) activity.findViewById(R.id.view_title_textView)).getText().toString());
        // Nothing is deleted until the dialog is confirmed.
        click(activity.findViewById(R.id.txt_logout));
        confirm();
        waitFor(activity::isFinishing);

        // The deletion is asked for by user id. Afterwards the user is signed out and the account
        // is gone from ACCOUNTS, and setUp puts it back before each test.
        assertEquals("u13700137000", lastSeen("delCustomer").get("userId"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(AppContext.personalInfo);
        assertFalse(StandInServer.ACCOUNTS.containsKey("13700137000"));
    }

    @Test
    public void logOutOfAnAccountTheServerNoLongerHasSignsOutLocally() throws Exception {
        // This user has no entry in ACCOUNTS, so the server answers that the user does not exist.
        // The app still signs out locally.
        signIn("u13600000000", "13600000000");
        LogOutActivity activity = start(LogOutActivity.class);
        click(activity.findViewById(R.id.txt_logout));
        confirm();
        waitFor(activity::isFinishing);

        assertEquals("当前用户不存在", ShadowToast.getTextOfLatestToast());
        assertNull(AppContext.personalInfo);
    }
}
