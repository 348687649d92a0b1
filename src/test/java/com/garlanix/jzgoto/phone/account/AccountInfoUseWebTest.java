package com.garlanix.jzgoto.phone.account;

import static com.garlanix.jzgoto.phone.account.AccountTestSupport.lastSeen;
import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.garlanix.jzgoto.phone.ui.activity.HomeMVPActivity;
import com.garlanix.jzgoto.phone.ui.activity.user.EditUserInfoActivity;
import com.garlanix.jzgoto.phone.ui.activity.user.MineActivity;
import com.garlanix.jzgoto.phone.ui.activity.user.UserInfoListWebActivity;
import com.google.gson.Gson;

import app.common.mvp.core.event.CloseEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AccountRoutes;
import standin.StandInServer;

/** The account information as a web page: the page asks for a range, gets the counts, and opens the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoUseWebTest {

    @Before
    public void setUp() throws Exception {
        // SEEN is cleared so lastSeen finds only this test's requests.
        StandInServer.start();
        AccountRoutes.SEEN.clear();
        StandInServer.ACCOUNTS.put("13500135000", "2468");
        AppContext.personalInfo = new Gson().fromJson("{\"id\":\"u13500135000\",\"mobile\":\"13500135000\"}",
                LoginResultModels.PersonalInfo.class);
    }

    @Test
    public void pageGetsTheCountsOfTheRangeItAsksForAndOpensTheScreensItNames() throws Exception {
        UserInfoListWebActivity activity = Robolectric.buildActivity(UserInfoListWebActivity.class).setup().get();
        assertEquals("用户账号信息", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        WebView web = activity.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/compIndex"));

        // The page's script reaches the app through the interface named "jsBridge". The test calls
        // its methods directly, as that script would.
        UserInfoListWebActivity.JsBridge bridge = (UserInfoListWebActivity.JsBridge) shadowOf(web).getJavascriptInterface("jsBridge");
        // "2" is the month range, the same value the native screen sends for it.
        bridge.rangeType("2");
        // The loading view hiding is the sign that the counts have come back.
        waitFor(() -> activity.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals("2", lastSeen("getUserInfoList").get("rangeType"));
        // The counts reach the page as a call to sendUserInfo with a JSON argument.
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:sendUserInfo({"));
        assertTrue(js, js.contains("\"itemNo\":102") && js.contains("\"count\":60"));

        // Each item number opens a screen: 101 the profile editor, 203 the mine tab, and 207 home
        // on tab index 1. Each getNextStartedActivity takes one intent off the queue, so the order
        // must match the calls.
        bridge.transferParams(101);
        assertEquals(EditUserInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        bridge.transferParams(203);
        assertEquals(MineActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        bridge.transferParams(207);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeMVPActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("index_selected", -1));

        // A close event of type 1 finishes the screen only when its flag is set.
        CloseEvent close = new CloseEvent();
        close.type = 1;
        EventBus.getDefault().post(close);
        assertTrue(!activity.isFinishing());
        close.flag = true;
        EventBus.getDefault().post(close);
        assertTrue(activity.isFinishing());
    }
}
