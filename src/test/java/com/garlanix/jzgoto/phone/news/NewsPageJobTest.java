package com.garlanix.jzgoto.phone.news;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.model.InformationItemModel;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.garlanix.jzgoto.phone.ui.adapter.user.InformationWebViewActivity;
import com.garlanix.jzgoto.phone.widget.shared.ShareDialog;
import com.garlanix.umeng.model.ShareModel;

import java.io.InputStream;
import java.lang.reflect.Field;

import mvp.core.base.loading.LoadingHelper;
import java.net.URL;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The news page as a list tap opens it: the article, and a comment posted on it. */
@RunWith(RobolectricTestRunner.class)
public class NewsPageJobTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // Signs in as user 77. The page appends uid=77 to the article URL, as checked below.
        AppContext.personalInfo = new Gson().fromJson("{\"id\":\"77\"}", LoginResultModels.PersonalInfo.class);
    }

    @After
    public void tearDown() {
        // personalInfo is static, so it is cleared to keep later tests signed out.
        AppContext.personalInfo = null;
        // The loading dialog is static and would otherwise outlive the test.
        LoadingHelper.dismiss();
    }

    /** The intent the news list puts for a tapped item. */
    static Intent newsPageIntent(String id, String title) {
        InformationItemModel item = new InformationItemModel();
        item.setId(id);
        item.setTitle(title);
        // The article lives on the jzg.server host, so fetch can read back what the page posted.
        item.setUrl(System.getProperty("jzg.server") + "/news/article.html?id=" + id);
        // 4 is the starting praise count that NewsPageRulesTest counts up from.
        item.setPraiseNum(4);
        // haveComment shows the comment bar. Banner items, which lack it, open with the bar gone.
        item.setHaveComment(true);
        Intent intent = new Intent(AppContext.instance, InformationWebViewActivity.class);
        intent.putExtra("get_information_detail_model", item);
        intent.putExtra("get_information_banner_url", "");
        return intent;
    }

    static String fetch(String url) throws Exception {
        // The "\A" delimiter makes the whole stream one token. An empty response gives "".
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    @Test
    public void newsPageShowsTheArticleAndTakesAComment() throws Exception {
        InformationWebViewActivity page = Robolectric.buildActivity(InformationWebViewActivity.class,
                newsPageIntent("1002", "资讯1-2")).setup().get();
        assertEquals("资讯1-2", ((TextView) page.findViewById(R.id.view_title_textView)).getText().toString());
        WebView web = page.findViewById(R.id.custom_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The page adds isFromApp=1 and the signed-in uid. The share URL gets isFromApp=0 and no
        // uid.
        assertEquals(System.getProperty("jzg.server") + "/news/article.html?id=1002&isFromApp=1&uid=77", url);
        assertEquals(View.VISIBLE, page.findViewById(R.id.relComment).getVisibility());

        page.findViewById(R.id.linComment).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.relEdit).getVisibility());
        EditText input = page.findViewById(R.id.edt_comment);
        input.setText("车况描述很清楚");
        page.findViewById(R.id.btnSubmit).performClick();
        // The comment posts asynchronously. The "发送成功" toast marks completion, after which the box
        // is cleared.
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", input.getText().toString());
        // Refetching the article shows the comment in the server's list, not just locally.
        assertTrue(fetch(url).contains("<li>车况描述很清楚</li>"));
    }

    @Test
    public void newsPageSharesTheArticleThroughTheShareSheet() throws Exception {
        InformationWebViewActivity page = Robolectric.buildActivity(InformationWebViewActivity.class,
                newsPageIntent("1003", "资讯1-3")).setup().get();
        page.findViewById(R.id.view_title_right_textView).performClick();
        ShareDialog sheet = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // shareModel is private and is read by reflection, so renaming the field breaks this test.
        Field model = ShareDialog.class.getDeclaredField("shareModel");
        model.setAccessible(true);
        ShareModel shared = (ShareModel) model.get(sheet);
        assertEquals("资讯1-3", shared.getShareTitle());
        assertEquals(System.getProperty("jzg.server") + "/news/article.html?id=1003&isFromApp=0", shared.getShareUrl());

        // Robolectric's SystemClock.sleep advances the clock instead of blocking, so the tap lands
        // 600 ms after the sheet opened.
        SystemClock.sleep(600);
        sheet.findViewById(R.id.share_weChart).performClick();
        // The share result is posted to the main looper, so the test runs it before reading the
        // toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
