package com.garlanix.jzgoto.phone.valuation;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static com.garlanix.jzgoto.phone.account.AccountTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.replace.NewReplaceSubmitParams;
import com.garlanix.jzgoto.phone.ui.activity.HomeMVPActivity;
import com.garlanix.jzgoto.phone.ui.activity.SplashMVPActivity;
import com.garlanix.jzgoto.phone.ui.activity.buycarvaluation.ValuationBuyActivity;
import com.garlanix.jzgoto.phone.ui.activity.choosecity.ChooseCityActivity;
import com.garlanix.jzgoto.phone.ui.activity.choosestyle.ChooseCarInfoActivity;
import com.garlanix.jzgoto.phone.ui.activity.replace.NewReplaceActivity;
import com.garlanix.jzgoto.phone.ui.activity.sellcarvaluation.ValuationSellActivity;
import com.garlanix.jzgoto.phone.widget.AdDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import standin.ValuationRoutes;

/**
 * From the launcher: the valuation tab's car (make, model and style on the car choice screen) and
 * city (the city screen), then its buy valuation, and its sell valuation's trade-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ValuationTabJobTest {

    private HomeMVPActivity home;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        SplashMVPActivity splash = Robolectric.buildActivity(SplashMVPActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        home = Robolectric.buildActivity(HomeMVPActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // the home screen's ad, its last answer, so that none reaches the next test's screen
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AdDialog));
    }

    /** Shows the screen that the home screen opens next, passing over its permission requests. */
    private <T extends Activity> T opened(Class<T> screen, Intent[] intent) throws InterruptedException {
        waitFor(() -> {
            while (shadowOf(home).peekNextStartedActivity() != null && shadowOf(home).peekNextStartedActivity().getComponent() == null) {
                shadowOf(home).getNextStartedActivity();
            }
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        intent[0] = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent[0].getComponent().getClassName());
        assertEquals(1, home.getPackageManager().queryIntentActivities(intent[0], 0).size()); // in the manifest
        return Robolectric.buildActivity(screen, intent[0]).setup().get();
    }

    @Test
    public void theChosenCarAndCityAreValuedAndTheSellValuationOffersTheTradeIn() throws Exception {
        click(home.findViewById(R.id.new_home_bottom_valuation));
        View tab = home.getSupportFragmentManager().findFragmentByTag("估值").getView();
        Intent[] sent = new Intent[1];
        long trends = residualsAsked();

        click(tab.findViewById(R.id.view_car_style_container));
        ChooseCarInfoActivity choice = opened(ChooseCarInfoActivity.class, sent);
        ValuationTestSupport.chooseCar(choice, new int[]{2, 1}, new int[]{0, 1}, new int[]{0, 0});  // 本田, 思域, its 2018 manual
        shadowOf(home).receiveResult(sent[0], shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        assertEquals("思域 2018款 1.5L 手动舒适型", ((TextView) tab.findViewById(R.id.view_car_style_textview)).getText().toString());

        click(tab.findViewById(R.id.view_car_place_container));
        ChooseCityActivity city = opened(ChooseCityActivity.class, sent);
        ListView cities = city.findViewById(R.id.choose_city_list);
        waitFor(() -> cities.getAdapter() != null);
        cities.performItemClick(null, 7, 7);  // 杭州
        shadowOf(home).receiveResult(sent[0], shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("杭州", ((TextView) tab.findViewById(R.id.view_car_place_textview)).getText().toString());

        click(tab.findViewById(R.id.view_car_license_date_container));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2019, 2, 1);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) tab.findViewById(R.id.view_mileage_editor)).setText("3");

        Thread.sleep(550); // the valuation buttons drop a tap within half a second of the last one
        click(tab.findViewById(R.id.btn_car_query_price));
        ValuationBuyActivity buy = opened(ValuationBuyActivity.class, sent);
        // its price chart is drawn before any prices are given to it
        buy.findViewById(R.id.bro_view).draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888)));
        NewBuyCarValuationData car = (NewBuyCarValuationData) sent[0].getSerializableExtra("get_valuation_buyCar_result");
        assertEquals("1002181", car.getStyleId());
        assertEquals("3001", car.getCityId());
        assertEquals("3001", ValuationTestSupport.lastSeen("BuyCarAppraiseResultv1.ashx").get("CityId"));
        waitFor(() -> residualsAsked() == trends + 2);  // the buy valuation's trend, 36 months ahead and back

        Thread.sleep(550);
        click(tab.findViewById(R.id.btn_car_evaluate));
        ValuationSellActivity sell = opened(ValuationSellActivity.class, sent);
        org.robolectric.util.ReflectionHelpers.setStaticField(com.garlanix.jzgoto.phone.utils.ClickUtils.class, "lastClickTime", 0L); // the sell tap's guard
        click(sell.findViewById(R.id.valuation_sell_replace));
        Intent tradeIn = shadowOf(sell).getNextStartedActivity();
        assertEquals(NewReplaceActivity.class.getName(), tradeIn.getComponent().getClassName());
        assertEquals(1, sell.getPackageManager().queryIntentActivities(tradeIn, 0).size());
        NewReplaceSubmitParams traded = (NewReplaceSubmitParams) tradeIn.getSerializableExtra("get_submit_replace_data");
        assertEquals("1002181", traded.styleid);
        assertEquals("3001", traded.CityId);
        waitFor(() -> residualsAsked() > trends + 2);  // the sell valuation's trend, its last request
    }

    private static long residualsAsked() {
        synchronized (ValuationRoutes.SEEN) {
            return ValuationRoutes.SEEN.stream().filter(r -> "estimateFastResidual".equals(r.get("endpoint"))).count();
        }
    }
}
