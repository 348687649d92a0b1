package com.garlanix.jzgoto.phone.buycar;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.ui.activity.buycar.BuyCarSearchActivity;
import com.garlanix.jzgoto.phone.ui.activity.buycar.New2SecondH5Activity;
import com.garlanix.jzgoto.phone.ui.fragment.buycar.BuyCarMVPFragmentNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BuyRoutes;
import standin.StandInServer;

/** The buy-car screens that nothing in the tree opens, started as their extras say. */
@RunWith(RobolectricTestRunner.class)
public class BuyCarPagesTest {

    /**
     * Runs before each test, ahead of any activity.
     */
    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // SEEN is a static list that outlives a test, so it is cleared here. Request checks then
        // see only this test's traffic.
        BuyRoutes.SEEN.clear();
    }

    @Test
    public void olderSearchReturnsTheTappedSuggestion() throws Exception {
        // Built from an empty intent, because no screen supplies extras for it.
        BuyCarSearchActivity activity = Robolectric.buildActivity(BuyCarSearchActivity.class, new Intent()).setup().get();
        ((EditText) activity.findViewById(R.id.buycar_search_EditText)).setText("丰田");
        ListView suggestions = activity.findViewById(R.id.buycar_search_autoComplete);
        waitFor(() -> suggestions.getVisibility() == View.VISIBLE && suggestions.getCount() == 2);
        String second = (String) suggestions.getItemAtPosition(1);
        assertTrue(second.startsWith("丰田"));

        // Taps position 1, the second suggestion. The view is null because the click needs only
        // the position and id.
        suggestions.performItemClick(null, 1, 1);
        waitFor(activity::isFinishing);
        // The search returns the same result code, 8193, that BuyCarSearchTest expects from
        // WYBuyCarSearchActivity.
        assertEquals(8193, shadowOf(activity).getResultCode());
        assertEquals(second, shadowOf(activity).getResultIntent().getStringExtra("to_get_keyword_string"));
    }

    @Test
    public void hedgeRatioPageOpensTheUsedCarSiteAtTheGivenCar() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), New2SecondH5Activity.class);
        intent.putExtra("makeId", "9");
        intent.putExtra("makeName", "大众");
        intent.putExtra("modelId", "88");
        intent.putExtra("modelName", "朗逸");
        intent.putExtra("carAge", "3");
        New2SecondH5Activity activity = Robolectric.buildActivity(New2SecondH5Activity.class, intent).setup().get();
        // Runs the fragment transaction queued in setup so that findFragmentById can find the
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        BuyCarMVPFragmentNew buy = (BuyCarMVPFragmentNew) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The hedge-ratio extras must land the buy pager on page 1.
        assertEquals(1, ((ViewPager) buy.getView().findViewById(R.id.buycar_viewPager)).getCurrentItem());

        WebView web = buy.getH5Fragment().getWebView();
        // Robolectric's WebView loads nothing, so full progress is reported by hand. The page
        // script runs only after that.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(Looper.getMainLooper()).idle();
        // The extras pass through in order as quoted arguments (makeId, makeName, modelId,
        // modelName, carAge), after a leading '2' that is not in the intent.
        assertEquals("javascript:buycarhedgeratiolistrefresh ('2','9','大众','88','朗逸','3')",
                shadowOf(web).getLastEvaluatedJavascript());
    }
}
