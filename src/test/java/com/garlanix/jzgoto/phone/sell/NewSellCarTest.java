package com.garlanix.jzgoto.phone.sell;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.sell.SubmitSellCarInfoModel;
import com.garlanix.jzgoto.phone.ui.activity.NewSellCarActivity;
import com.garlanix.jzgoto.phone.ui.activity.sellcar.SellCarFollowPlanActivity;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.SellRoutes;
import standin.StandInServer;

/** The one-key sell screen, opened as the sell tab opens it: with the clue the tab just made. */
@RunWith(RobolectricTestRunner.class)
public class NewSellCarTest {

    private ActivityController<NewSellCarActivity> controller;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // SEEN is static and outlives each test; clearing it here means lastRequest only sees this
        // test's calls.
        SellRoutes.SEEN.clear();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Running the screen down to destroy keeps it from carrying into the next test.
            controller.pause().stop().destroy();
        }
    }

    /** The clue that the sell tab asks the server for, for the number. */
    private static String clueFor(String mobile) throws Exception {
        // The clue is made over HTTP at the address in the jzg.server property, as the sell tab
        // does, so the id is one the server already knows.
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("jzg.server")
                + "/insertSellCarClue?mobile=" + mobile).openConnection();
        http.setRequestMethod("POST");
        try (InputStream in = http.getInputStream(); Scanner all = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The "\\A" delimiter makes next() return the whole body; the id is the first run of
            // digits after "data":, or null when there is none.
            Matcher id = Pattern.compile("\"data\":(\\d+)").matcher(all.useDelimiter("\\A").next());
            return id.find() ? id.group(1) : null;
        }
    }

    private NewSellCarActivity open(String clueId) throws InterruptedException {
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent comes from ActivityNavigator so the screen gets the same extras the sell tab
        // passes.
        ActivityNavigator.openNewSellCar(tab, clueId, "13912345678");
        controller = Robolectric.buildActivity(NewSellCarActivity.class, shadowOf(tab).getNextStartedActivity()).setup();
        ListView platforms = controller.get().findViewById(R.id.listview);
        // The platform list fills only after the server answers, and the tiles below are read from
        // it.
        waitFor(() -> platforms.getAdapter() != null);
        return controller.get();
    }

    private Map<String, String> lastRequest() {
        // The newest request is last; null when nothing has been sent.
        return SellRoutes.SEEN.isEmpty() ? null : SellRoutes.SEEN.get(SellRoutes.SEEN.size() - 1);
    }

    @Test
    public void theCarAndTheChosenPlatformsAreSentThenTheFollowPlanOpens() throws Exception {
        String clue = clueFor("13912345678");
        NewSellCarActivity activity = open(clue);
        ListView list = activity.findViewById(R.id.listview);
        ViewGroup tiles = list.getAdapter().getView(0, null, list).findViewById(R.id.flowlayout);
        // Each platform is one tile, and the tile's fourth child holds its chooser count.
        assertEquals(5, tiles.getChildCount());
        assertEquals("300人选择", ((TextView) ((ViewGroup) tiles.getChildAt(0)).getChildAt(3)).getText().toString());
        // Tapping the second tile drops it, which is why platformIds below leaves out 2.
        tiles.getChildAt(1).performClick();

        // Mileage is typed in ten-thousand km, so "3.5" is sent as mileAge 35000.
        SellCarTestSupport.chooseCar(activity, "3.5");
        assertEquals("高尔夫 2019款 2.0T 手动GTI", ((TextView) activity.findViewById(R.id.sell_truck_carStyle_show_textView)).getText().toString());
        assertEquals("2018年03月", ((TextView) activity.findViewById(R.id.sell_truck_carRegDate_show_textView)).getText().toString());
        assertEquals("北京", ((TextView) activity.findViewById(R.id.sell_truck_show_city_textView)).getText().toString());
        activity.findViewById(R.id.btn_buy_onekey_sell_truck).performClick();
        // Both the request and the next screen are awaited, because the screen opens only after
        // the server answers.
        waitFor(() -> "updateSellCarClue".equals(lastRequest().get("endpoint"))
                && shadowOf(activity).peekNextStartedActivity() != null);

        Map<String, String> sent = lastRequest();
        assertEquals("updateSellCarClue", sent.get("endpoint"));
        assertEquals(clue, sent.get("clueRecordId"));
        assertEquals("4002192", sent.get("styleId"));
        // The month is sent unpadded with the day fixed at 01, although the screen shows
        // "2018年03月".
        assertEquals("2018-3-01", sent.get("regdate"));
        assertEquals("35000", sent.get("mileAge"));
        assertEquals("201", sent.get("cityId"));
        // The ids end with a trailing comma as sent.
        assertEquals("1,3,4,5,", sent.get("platformIds"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SellCarFollowPlanActivity.class.getName(), next.getComponent().getClassName());
        SubmitSellCarInfoModel car = (SubmitSellCarInfoModel) next.getSerializableExtra("submit_sell_car_info_model");
        assertEquals("35000", car.getMileAge());
        assertEquals("13912345678", car.getMobile());
        // The follow plan gets the date without the day.
        assertEquals("2018-3", next.getStringExtra("sell_car_regdate"));
    }

    @Test
    public void aMissingCarOrTooLongAMileageIsRefusedBeforeAnythingIsSent() throws Exception {
        NewSellCarActivity activity = open(clueFor("13912345678"));
        SellCarTestSupport.nextTap();
        activity.findViewById(R.id.btn_buy_onekey_sell_truck).performClick();
        assertEquals("请选择品牌车型", ShadowToast.getTextOfLatestToast());

        // A mileage of 200 is far past the limit the toast names.
        SellCarTestSupport.chooseCar(activity, "200");
        activity.findViewById(R.id.btn_buy_onekey_sell_truck).performClick();
        assertEquals("月均行驶里程需小于1万公里", ShadowToast.getTextOfLatestToast());
        // Only the platform list fetched on opening reached the server; neither refusal sent
        // updateSellCarClue.
        assertNotNull(lastRequest());
        assertEquals("sellCarPlatform", lastRequest().get("endpoint"));
    }
}
