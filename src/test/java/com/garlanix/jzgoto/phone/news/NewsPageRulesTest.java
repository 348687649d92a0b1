package com.garlanix.jzgoto.phone.news;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.garlanix.jzgoto.phone.ui.activity.user.LoginActivity;
import com.garlanix.jzgoto.phone.ui.adapter.user.InformationWebViewActivity;
import com.garlanix.jzgoto.phone.utils.DialogUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mvp.core.base.loading.LoadingHelper;
import standin.NewsRoutes;
import standin.StandInServer;

/** The rules of the news page: what the comment box takes, praise, sign-in and the server's refusals. */
@RunWith(RobolectricTestRunner.class)
public class NewsPageRulesTest {

    @Before
    public void setUp() throws Exception {
        // Nobody is signed in here. Each test signs in as it needs.
        StandInServer.start();
    }

    @After
    public void tearDown() {
        AppContext.personalInfo = null;
        LoadingHelper.dismiss();
        // Both loading helpers hold static dialogs. Each is dismissed so none carries into the
        // next test.
        DialogUtils.dismissLoading();
    }

    /**
     * Only the id is set. The other fields stay as Gson leaves them.
     */
    private static void signIn(String id) {
        AppContext.personalInfo = new Gson().fromJson("{\"id\":\"" + id + "\"}", LoginResultModels.PersonalInfo.class);
    }

    private static InformationWebViewActivity openPage(String id) {
        return Robolectric.buildActivity(InformationWebViewActivity.class,
                NewsPageJobTest.newsPageIntent(id, "资讯" + id)).setup().get();
    }

    @Test
    public void blankOrEmojiCommentLeavesSendOff() {
        signIn("77");
        InformationWebViewActivity page = openPage("3001");
        page.findViewById(R.id.linComment).performClick();
        EditText input = page.findViewById(R.id.edt_comment);
        View send = page.findViewById(R.id.btnSubmit);
        // Whitespace alone keeps send off.
        input.setText("   ");
        assertFalse(send.isEnabled());
        // The emoji is filtered out of the box entirely, leaving "", so send stays off.
        input.setText("\uD83D\uDE00");
        assertEquals("", input.getText().toString());
        assertFalse(send.isEnabled());
        input.setText("好车");
        assertTrue(send.isEnabled());
    }

    @Test
    public void praiseCountsUpAndTakingItBackCountsDown() throws Exception {
        signIn("78");
        InformationWebViewActivity page = openPage("3002");
        TextView count = page.findViewById(R.id.txtZNum);
        // 4 comes from the praise count newsPageIntent sets.
        assertEquals("4", count.getText().toString());
        page.findViewById(R.id.linDZ).performClick();
        waitFor(() -> "5".equals(count.getText().toString()));
        // A second tap takes the praise back and sends cancelPraise for this article.
        page.findViewById(R.id.linDZ).performClick();
        waitFor(() -> "4".equals(count.getText().toString()));
        assertTrue(NewsRoutes.SEEN.stream().anyMatch(r -> "cancelPraise".equals(r.get("endpoint")) && "3002".equals(r.get("articleId"))));
    }

    @Test
    public void refusedCommentShowsTheServersMessageAndKeepsTheText() throws Exception {
        // A comment from user "0" is refused with "请先登录". The text is kept so it can be sent
        // again.
        signIn("0");
        InformationWebViewActivity page = openPage("3003");
        page.findViewById(R.id.linComment).performClick();
        EditText input = page.findViewById(R.id.edt_comment);
        input.setText("第一条");
        page.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("第一条", input.getText().toString());
    }

    @Test
    public void signedOutSendOrPraiseOpensLogin() {
        // Signed out, both praise and send open LoginActivity.
        AppContext.personalInfo = null;
        InformationWebViewActivity page = openPage("3004");
        page.findViewById(R.id.linDZ).performClick();
        // getNextStartedActivity consumes the intent, so the second check sees only the start
        // caused by send.
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        page.findViewById(R.id.linComment).performClick();
        ((EditText) page.findViewById(R.id.edt_comment)).setText("好车");
        page.findViewById(R.id.btnSubmit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
