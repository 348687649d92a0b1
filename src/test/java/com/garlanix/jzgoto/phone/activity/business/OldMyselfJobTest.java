package com.garlanix.jzgoto.phone.activity.business;

import static com.garlanix.jzgoto.phone.activity.business.OldLoginJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.login.LoginActivity;
import com.garlanix.jzgoto.phone.activity.business.myself.mysale.MySaleAty;
import com.garlanix.jzgoto.phone.activity.business.myself.mysale.bean.MySaleList;
import com.garlanix.jzgoto.phone.activity.business.myself.setting.FeedBackActivity;
import com.garlanix.jzgoto.phone.activity.business.myself.setting.bean.ChatMsgEntity;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.models.business.login.LoginResultModels;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.OldRoutes;
import standin.StandInServer;

/** Job 16 (older generation): the "myself" screens: my sales, feedback. */
@RunWith(RobolectricTestRunner.class)
public class OldMyselfJobTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        JzgAppInformation.getInstance(RuntimeEnvironment.getApplication());
        JzgAppInformation.resetAppInformation();
    }

    /** Signs in as the given user the way LoginActivity leaves the app. */
    static void signIn(int id) {
        JzgAppInformation info = JzgAppInformation.getInstance(RuntimeEnvironment.getApplication());
        LoginResultModels user = new LoginResultModels();
        user.setResult("{\"success\":true,\"msg\":\"ok\",\"AppraiserInfo\":{\"Id\":" + id + ",\"Mobile\":\"1380000" + id + "\"}}");
        info.setLoginResultModels(user);
        info.mLoginStatus = true;
    }

    private static String content(ListView list, int position) {
        return ((ChatMsgEntity) list.getAdapter().getItem(position)).getContent();
    }

    @Test
    public void feedbackShowsTheHistoryAndSendsANewMessage() throws Exception {
        signIn(4321);
        OldRoutes.FEEDBACK.put("4321", new java.util.ArrayList<>(Arrays.asList("车况怎么查?")));
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("车况怎么查?", content(list, 0));
        assertEquals("有什么可以帮助您的？", content(list, 1));

        ((EditText) activity.findViewById(R.id.mEditTextContent)).setText("估价不准");
        activity.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("估价不准", content(list, 2));
        waitFor(() -> OldRoutes.FEEDBACK.get("4321").size() == 2);
        assertEquals("估价不准", OldRoutes.FEEDBACK.get("4321").get(1));
    }

    @Test
    public void mySalesListTheUsersCarsAndDeleteOne() throws Exception {
        signIn(77);
        MySaleAty activity = Robolectric.buildActivity(MySaleAty.class).setup().get();
        ListView list = activity.findViewById(R.id.mysale_carsource_listView);
        waitFor(() -> list.getAdapter().getCount() == 4); // three cars and the footer
        assertEquals("我的出售（3辆）", ((TextView) activity.findViewById(R.id.mysale_text)).getText().toString());
        assertEquals("丰田 卡罗拉 2014款 1.8L", ((MySaleList) list.getAdapter().getItem(1)).getFullName());

        // the row's swipe menu holds one button: delete
        ViewGroup row = (ViewGroup) list.getAdapter().getView(1, null, list);
        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
        waitFor(() -> OldRoutes.DELETED.contains("sell7702"));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void feedbackWithoutSignInOpensTheLogin() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        signIn(4322);
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 1);
        activity.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(OldRoutes.FEEDBACK.get("4322").isEmpty());
    }
}
