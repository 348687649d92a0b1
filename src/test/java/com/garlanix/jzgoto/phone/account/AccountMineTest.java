package com.garlanix.jzgoto.phone.account;

import static com.garlanix.jzgoto.phone.account.AccountTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.garlanix.jzgoto.phone.ui.activity.setting.SettingActivity;
import com.garlanix.jzgoto.phone.ui.activity.user.EditUserInfoActivity;
import com.garlanix.jzgoto.phone.ui.activity.user.LoginActivity;
import com.garlanix.jzgoto.phone.ui.activity.user.MineActivity;
import com.garlanix.jzgoto.phone.ui.activity.user.MyCommentListActivity;
import com.garlanix.jzgoto.phone.ui.activity.user.ValuationHistoryActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mine tab, as the valuation tab's "mine" entry opens it in MineActivity. */
@RunWith(RobolectricTestRunner.class)
public class AccountMineTest {

    /**
     * The user is set or cleared before the screen is built, because the screen reads it during
     * setup. A null user means a guest. Idling finishes posted work before anything is checked.
     */
    private static MineActivity open(String user) {
        AppContext.personalInfo = user == null ? null : new Gson().fromJson(user, LoginResultModels.PersonalInfo.class);
        MineActivity activity = Robolectric.buildActivity(MineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started intent off the queue. It returns null when nothing more was started,
     * so each click must start exactly one screen for the checks to line up.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void signedInUserSeesTheirDataAndTheMenuOpensWhatItNames() {
        MineActivity activity = open("{\"id\":\"u13600136000\",\"mobile\":\"13600136000\",\"trueName\":\"王小明\"}");
        assertEquals(View.GONE, activity.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.user_info_container).getVisibility());
        assertEquals("王小明", text(activity, R.id.user_name_text));
        assertEquals("13600136000", text(activity, R.id.user_mobile_text));

        click(activity.findViewById(R.id.menu_item_my_comment));
        assertEquals(MyCommentListActivity.class.getName(), next(activity));
        click(activity.findViewById(R.id.menu_item_valuation_history));
        assertEquals(ValuationHistoryActivity.class.getName(), next(activity));
        click(activity.findViewById(R.id.btn_setting));
        assertEquals(SettingActivity.class.getName(), next(activity));
        click(activity.findViewById(R.id.user_img));
        assertEquals(EditUserInfoActivity.class.getName(), next(activity));
    }

    @Test
    public void signedInUserWithoutARealNameHasNoNameRow() {
        // An empty real name hides the name row rather than showing a blank one.
        MineActivity activity = open("{\"id\":\"u13600136000\",\"mobile\":\"13600136000\",\"trueName\":\"\"}");
        assertEquals(View.GONE, activity.findViewById(R.id.user_name_text).getVisibility());
        assertEquals("13600136000", text(activity, R.id.user_mobile_text));
    }

    @Test
    public void guestIsSentToLoginFromTheEntriesThatNeedIt() {
        MineActivity activity = open(null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.user_info_container).getVisibility());

        // For a guest, my comments leads to login instead of the list.
        click(activity.findViewById(R.id.menu_item_my_comment));
        assertEquals(LoginActivity.class.getName(), next(activity));
        click(activity.findViewById(R.id.login_layout));
        assertEquals(LoginActivity.class.getName(), next(activity));
        // the valuation history needs no login
        click(activity.findViewById(R.id.menu_item_valuation_history));
        assertEquals(ValuationHistoryActivity.class.getName(), next(activity));
        // A null here shows that no click started a second, unchecked screen.
        assertNull(next(activity));
    }
}
