package com.garlanix.jzgoto.phone.tradein;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.TestWaits;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleMakeModel;
import com.garlanix.jzgoto.phone.ui.activity.replace.NewReplaceActivity;
import com.garlanix.jzgoto.phone.ui.fragment.ValuationMVPFragment;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.pricechange.phone.CarChooseStyle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

import standin.StandInServer;
import standin.TradeInRoutes;

/** The trade-in form, opened as the valuation tab and the mine tab open it (no extras). */
@RunWith(RobolectricTestRunner.class)
public class TradeInApplyTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        TradeInRoutes.SEEN.clear();
    }

    @After
    public void tearDown() {
        DialogUtils.dismissLoading();
    }

    /** Taps the view and answers the screen it opened with the given result. */
    private static void pick(NewReplaceActivity form, int viewId, Intent result) throws InterruptedException {
        TradeInBrandTest.later();
        form.findViewById(viewId).performClick();
        Intent asked = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(asked, android.app.Activity.RESULT_OK, result);
    }

    @Test
    public void theValuationTabsToolsOfferTheTradeIn() throws Exception {
        androidx.appcompat.app.AppCompatActivity home = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // the home screen, as the app's screens are, is the tracked one
        secondcar.jzg.jzglib.app.ActivityTracker.getInstance().addActivity(home);
        ValuationMVPFragment tab = new ValuationMVPFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ViewGroup tools = tab.getView().findViewById(R.id.valuation_tools_container);
        TestWaits.waitFor(() -> tools.getChildCount() == 10);
        View tradeIn = null;
        for (int i = 0; i < tools.getChildCount(); i++) {
            TextView title = tools.getChildAt(i).findViewById(R.id.valuation_toolscroll_item_title);
            tradeIn = "以旧换新".contentEquals(title.getText()) ? tools.getChildAt(i) : tradeIn;
        }
        TradeInBrandTest.later();
        tradeIn.performClick();
        assertEquals(NewReplaceActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tradeInWithCarBrandsAndPhoneIsSubmitted() throws Exception {
        NewReplaceActivity form = Robolectric.buildActivity(NewReplaceActivity.class).setup().get();
        assertEquals(View.VISIBLE, form.findViewById(R.id.view_verificatio_layout).getVisibility()); // a guest is asked for a code
        TradeInBrandTest.later();
        form.findViewById(R.id.replace_submit).performClick();
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());

        CarChooseStyle style = new CarChooseStyle();
        style.setStyleId(1234);
        style.setFullName("大众 速腾 2018款 1.4T");
        style.setMaxYear("2019-12");
        style.setMinYear("2017-06");
        pick(form, R.id.valuation_carStyle_layout, new Intent().putExtra("mQueryCarStyle", style));
        pick(form, R.id.valuation_carRegDate_layout, new Intent().putExtra("year", 2018).putExtra("month", 3));
        pick(form, R.id.valuation_carCity_layout, new Intent().putExtra("cityName", "北京").putExtra("cityId", "201"));
        ((EditText) form.findViewById(R.id.valuation_carMileage_show_textView)).setText("3.5");

        ArrayList<ChooseStyleMakeModel> brands = new ArrayList<>();
        for (String[] b : new String[][]{{"3", "宝马"}, {"9", "大众"}}) {
            ChooseStyleMakeModel brand = new ChooseStyleMakeModel();
            brand.setMakeId(b[0]);
            brand.setMakeName(b[1]);
            brands.add(brand);
        }
        TradeInBrandTest.later();
        form.findViewById(R.id.replace_brand_normal).performClick();
        Intent brandScreen = shadowOf(form).getNextStartedActivity();
        assertEquals(0, brandScreen.getIntExtra("get_replace_price_index", -1));
        shadowOf(form).receiveResult(brandScreen, 4098, new Intent().putExtra("get_choose_brand_key", brands));

        // a missing phone number is refused before anything is sent
        TradeInBrandTest.later();
        form.findViewById(R.id.replace_submit).performClick();
        assertEquals(form.getString(R.string.telphone_number_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, TradeInRoutes.SEEN.size());

        ((EditText) form.findViewById(R.id.view_phone_number)).setText("13812345678");
        TradeInBrandTest.later();
        form.findViewById(R.id.replace_submit).performClick();
        waitFor(() -> form.findViewById(R.id.replace_submit_success).getVisibility() == View.VISIBLE);
        Map<String, String> sent = TradeInRoutes.SEEN.get(0);
        assertEquals("13812345678", sent.get("mobile"));
        assertEquals("3,9", sent.get("replaceMakeIds"));
        assertEquals("1234", sent.get("styleId"));
        assertEquals("201", sent.get("cityId"));
        assertEquals("2018-3", sent.get("regdate"));
        assertEquals("35000", sent.get("mileAge"));
        assertEquals("official", sent.get("clueFrom"));
        assertEquals(View.GONE, form.findViewById(R.id.replace_info_view).getVisibility());
    }
}
