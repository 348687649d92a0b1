package com.garlanix.jzgoto.phone.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.global.UrlConfig;
import com.garlanix.jzgoto.phone.ui.activity.HomeMVPActivity;
import com.garlanix.jzgoto.phone.ui.fragment.SellCarFragmentH5New;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The sell page as H5 (nothing in the app hosts it): shown here in the home screen's content. */
@RunWith(RobolectricTestRunner.class)
public class SellCarH5PageTest {

    private HomeMVPActivity home;
    private View page;
    private WebView web;
    private WebViewClient client;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        home = Robolectric.buildActivity(HomeMVPActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeMVPActivity.class)).setup().get();
        SellCarFragmentH5New fragment = new SellCarFragmentH5New();
        // commitNow makes the fragment's view exist before getView is read.
        home.getSupportFragmentManager().beginTransaction().add(R.id.flContent, fragment, "h5").commitNow();
        page = fragment.getView();
        web = page.findViewById(R.id.webView);
        // The client is taken from the shadow so the tests can drive its callbacks directly.
        client = shadowOf(web).getWebViewClient();
    }

    private Fragment buyCarTab() {
        // A hidden buy tab counts as not shown, so only a real switch makes this non-null.
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag("买车");
        return tab != null && !tab.isHidden() ? tab : null;
    }

    @Test
    public void thePageLoadsTheSellAddressAndAValuationLinkOpensTheBuyCarTab() {
        assertEquals(UrlConfig.SELL_CAR_URL, shadowOf(web).getLastLoadedUrl());

        // An ordinary link loads in the page itself and leaves the tabs alone.
        client.shouldOverrideUrlLoading(web, "https://m.example/car/detail-8.html");
        assertEquals("https://m.example/car/detail-8.html", shadowOf(web).getLastLoadedUrl());
        assertNull(buyCarTab());

        // A valuation link switches the home screen to the buy tab, which is posted, so the looper
        // is idled before checking.
        client.shouldOverrideUrlLoading(web, "https://m.example/guzhi-3.html");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(buyCarTab());
        // The web view stays on the sell address instead of loading the valuation link.
        assertEquals(UrlConfig.SELL_CAR_URL, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aFailedLoadOffersAReloadAndTheReloadButtonToldItWorked() {
        client.shouldOverrideUrlLoading(web, "https://m.example/car/detail-8.html");
        // Any error code shows the error layout.
        client.onReceivedError(web, -2, "no network", "https://m.example/car/detail-8.html");
        View error = page.findViewById(R.id.error_layout);
        assertEquals(View.VISIBLE, error.getVisibility());
        // The error button reloads the sell address, not the link that failed, and hides the error
        // layout.
        error.findViewById(R.id.bt_errorbtn).performClick();
        assertEquals(UrlConfig.SELL_CAR_URL, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, error.getVisibility());

        SellCarTestSupport.nextTap();
        page.findViewById(R.id.ivReload).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only a finish after a reload tap shows the toast and hides the progress bar.
        client.onPageFinished(web, UrlConfig.SELL_CAR_URL);
        assertEquals(View.GONE, page.findViewById(R.id.progressBar).getVisibility());
        assertEquals("刷新成功", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts lets the next check see whether a second finish shows one again.
        ShadowToast.reset();
        // The reload flag is used up by the first finish, so this one shows no toast.
        client.onPageFinished(web, UrlConfig.SELL_CAR_URL);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
