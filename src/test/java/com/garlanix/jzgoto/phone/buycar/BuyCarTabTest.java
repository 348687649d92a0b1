package com.garlanix.jzgoto.phone.buycar;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.TestWaits;
import com.garlanix.jzgoto.phone.ui.activity.buycar.AuthenticationCarResourceDetailActivity;
import com.garlanix.jzgoto.phone.global.UrlConfig;
import com.garlanix.jzgoto.phone.ui.activity.buycar.BuyCarMVPActivityNew;
import com.garlanix.jzgoto.phone.ui.activity.buycar.H5BuyCarActivity;
import com.garlanix.jzgoto.phone.ui.fragment.buycar.New2SecondH5Fragment;
import com.garlanix.jzgoto.phone.ui.fragment.buycar.BuyCarMVPFragmentNew;
import com.garlanix.jzgoto.phone.ui.fragment.buycar.MarketCarSourceFragment;
import com.garlanix.jzgoto.phone.utils.HandlerMessenger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.BuyRoutes;
import standin.StandInServer;

/** The buy tab's market list, hosted as the buy-car list screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class BuyCarTabTest {

    private BuyCarMVPActivityNew activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        BuyRoutes.SEEN.clear();
        // These fields are static, so a keyword left by an earlier test would leak into this
        // test's first list request. They are reset before the activity is built.
        BuyCarMVPFragmentNew.searchKeyword = "";
        BuyCarMVPFragmentNew.searchValue = "";
        Intent intent = new Intent();
        // An empty city id paired with the nationwide name goes out as cityID "0", as the first
        // test checks.
        intent.putExtra("get_intent_cityId", "");
        intent.putExtra("get_intent_cityName", "全国");
        activity = Robolectric.buildActivity(BuyCarMVPActivityNew.class, intent).setup().get();
        // Lets the fragments attach before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.xrecyclerview);
        // The first page holds six cars. Every test starts from that unfiltered list.
        waitFor(() -> rows().size() == 6);
    }

    /** The car names the list shows. */
    private List<String> rows() {
        // Children without tv_name are skipped, so positions in this list need not match
        // list.getChildAt indexes.
        List<String> names = new ArrayList<>();
        // If the view is missing, an empty list keeps waitFor polling rather than failing with a
        // null error.
        if (list == null) {
            return names;
        }
        // A RecyclerView binds no rows until it is measured and laid out. 4000 px of height leaves
        // room for all six rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /**
     * Scans from the end, so this returns the newest request to the endpoint, or null if there was
     * none.
     */
    private Map<String, String> lastRequest(String endpoint) {
        for (int i = BuyRoutes.SEEN.size() - 1; i >= 0; i--) {
            if (endpoint.equals(BuyRoutes.SEEN.get(i).get("endpoint"))) {
                return BuyRoutes.SEEN.get(i);
            }
        }
        return null;
    }

    /**
     * Tag "1" is the buy tab. Its first child fragment is cast to the market list, so the cast
     * breaks if the child order changes.
     */
    private MarketCarSourceFragment market() {
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("1");
        return (MarketCarSourceFragment) tab.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void listsTheMarketCarsAndOpensTheTappedOne() {
        assertEquals("大众 朗逸 2018款 1.6L 自动舒适版", rows().get(0));
        assertEquals("0", lastRequest("getPageMarketList").get("cityID"));
        View second = list.getChildAt(2);
        // The price is read from tv_source_address on this row.
        assertEquals("15.8万", ((TextView) second.findViewById(R.id.tv_source_address)).getText().toString());

        second.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthenticationCarResourceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("carResourceId"));
        // Type 2 is the same value BuyCarDetailTest's detailIntent sends.
        assertEquals(2, detail.getIntExtra("carResoureType", 0));
    }

    @Test
    public void filterPanelNarrowsTheListByCarAgeAndTagsIt() throws Exception {
        ViewGroup filter = (ViewGroup) activity.findViewById(R.id.car_filter_confirm).getParent();
        // The filter panel is reached by child position: group 3 is car age and its button 2 is
        // the range under test. Reordering the layout breaks these indexes.
        RadioGroup carAge = (RadioGroup) filter.getChildAt(3);
        ((RadioButton) carAge.getChildAt(2)).setChecked(true);
        TextView total = activity.findViewById(R.id.car_filter_total);
        // The total updates as soon as a choice changes, before confirm is pressed.
        waitFor(() -> "共4辆车".contentEquals(total.getText()));

        activity.findViewById(R.id.car_filter_confirm).performClick();
        waitFor(() -> rows().size() == 4);
        Map<String, String> request = lastRequest("getPageMarketList");
        // The chosen range goes out as beginCarAge 1 and endCarAge 3, and the same range reappears
        // as a tag.
        assertEquals("1", request.get("beginCarAge"));
        assertEquals("3", request.get("endCarAge"));
        assertTrue(rows().contains("丰田 卡罗拉 2019款 1.2T 先锋版"));
        ViewGroup tags = activity.findViewById(R.id.tagFlowLayout);
        assertEquals("1-3年", ((TextView) tags.getChildAt(0).findViewById(R.id.item_buycar_title_tag_text)).getText().toString());

        // deleting the tag lifts the filter
        tags.getChildAt(0).findViewById(R.id.item_buycar_title_tag_del).performClick();
        // Deleting the tag restores all six cars.
        waitFor(() -> rows().size() == 6);
        // A lifted age filter is sent as "0" rather than left out.
        assertEquals("0", lastRequest("getPageMarketList").get("beginCarAge"));
    }

    @Test
    public void displacementFilterLeavesOutTheLargerEngines() throws Exception {
        // Group 7 is displacement. Its button 2 caps the range at 1.6, which leaves two cars.
        ViewGroup filter = (ViewGroup) activity.findViewById(R.id.car_filter_confirm).getParent();
        ((RadioButton) ((RadioGroup) filter.getChildAt(7)).getChildAt(2)).setChecked(true);
        TestWaits.waitFor(() -> "共2辆车".contentEquals(((TextView) activity.findViewById(R.id.car_filter_total)).getText()));

        activity.findViewById(R.id.car_filter_confirm).performClick();
        TestWaits.waitFor(() -> rows().size() == 2);
        assertEquals("1.6", lastRequest("getPageMarketList").get("endExhaust"));
        assertTrue(rows().contains("丰田 卡罗拉 2019款 1.2T 先锋版"));
        assertTrue(!rows().contains("本田 雅阁 2016款 2.0L 舒适版"));
    }

    @Test
    public void sortListReordersTheCars() throws Exception {
        // The sort list is the first child of the filter panel's grandparent.
        android.widget.ListView sorts = (android.widget.ListView) ((ViewGroup) activity.findViewById(R.id.car_filter_confirm).getParent().getParent()).getChildAt(0);
        // Picks the second sort entry, whose label is sent as "searchSore" exactly as spelled.
        sorts.performItemClick(null, 1, 1);
        waitFor(() -> rows().get(0).startsWith("丰田 卡罗拉"));

        assertEquals("里程最少", lastRequest("getPageMarketList").get("searchSore"));
        // Under this sort, the last of the six rows is the car shown at position 5.
        assertEquals("宝马 3系 2015款 320Li 时尚型", rows().get(5));
    }

    @Test
    public void keywordFromTheSearchListsTheCarsItNames() throws Exception {
        BuyCarMVPFragmentNew tab = (BuyCarMVPFragmentNew) activity.getSupportFragmentManager().findFragmentByTag("1");
        // Delivers a keyword the same way the valuation search does, as a handler message. The
        // list narrows to the two cars it names.
        HandlerMessenger.sendMessage(tab.getHandler(), R.id.refresh_list_from_valuation_search, "丰田");
        waitFor(() -> rows().size() == 2);

        assertEquals("丰田", lastRequest("getPageMarketList").get("searchValue"));
        assertEquals("丰田", ((TextView) activity.findViewById(R.id.buycar_search_textView)).getText().toString());
        // A keyword search leaves the market list's makeId at "0".
        assertEquals(market().makeId, "0");
    }

    @Test
    public void usedCarPageLoadsTheSiteTakesTheKeywordAndOpensItsDetailPage() throws Exception {
        BuyCarMVPFragmentNew tab = (BuyCarMVPFragmentNew) activity.getSupportFragmentManager().findFragmentByTag("1");
        New2SecondH5Fragment h5 = tab.getH5Fragment();
        WebView web = h5.getWebView();
        // The used-car page loads UrlConfig.url when the tab is built.
        assertEquals(UrlConfig.url, shadowOf(web).getLastLoadedUrl());

        HandlerMessenger.sendMessage(tab.getHandler(), R.id.refresh_list_from_valuation_search, "宝马");
        shadowOf(Looper.getMainLooper()).idle();
        // The keyword becomes the second script argument, after '2', followed by three empty
        // arguments.
        assertEquals("javascript:buycarlistrefresh ('2','宝马','','','')", shadowOf(web).getLastEvaluatedJavascript());

        // the page asks for a car's detail through its bridge
        New2SecondH5Fragment.JsBridge bridge = (New2SecondH5Fragment.JsBridge) shadowOf(web).getJavascriptInterface("jsBridge");
        // The bridge appends its path to UrlConfig.url and opens the result in H5BuyCarActivity.
        bridge.routeDetail("detail.html?id=1005");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5BuyCarActivity.class.getName(), page.getComponent().getClassName());
        H5BuyCarActivity detail = Robolectric.buildActivity(H5BuyCarActivity.class, page).setup().get();
        assertEquals(UrlConfig.url + "detail.html?id=1005", shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl());
        ViewGroup headBar = detail.findViewById(R.id.headbar);
        // The title sits at child 1 of the head bar.
        assertEquals("车辆详情", ((TextView) headBar.getChildAt(1)).getText().toString());
    }
}
