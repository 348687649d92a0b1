package com.garlanix.jzgoto.phone.valuation;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.ui.activity.buycarvaluation.ValuationBuyActivity;
import com.garlanix.jzgoto.phone.ui.activity.sellcar.SellCarMortgageLoanActivity;
import com.garlanix.jzgoto.phone.ui.activity.sellcarvaluation.ValuationSellActivity;
import com.garlanix.jzgoto.phone.ui.activity.valuation.ValuationReportActivity;
import com.garlanix.jzgoto.phone.ui.fragment.valuation.ValuationBuyReportFragment;
import com.garlanix.jzgoto.phone.ui.fragment.valuation.ValuationSellReportFragment;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import secondcar.jzg.jzglib.app.ActivityTracker;
import standin.StandInServer;

/**
 * The buy and sell valuation reports, opened through ActivityNavigator with the valuation that
 * the stand-in server computed for the car that the valuation tab sends.
 */
@RunWith(RobolectricTestRunner.class)
public class ValuationReportTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // the valuation tab's screen, as the app's screens are, is the tracked one
        ActivityTracker.getInstance().addActivity(host);
    }

    /** The valuation tab's request: the style, city, registration month and mileage chosen. */
    private static Map<String, String> car(String styleId, String regdate, String mileage) {
        Map<String, String> params = new HashMap<>();
        params.put("op", "GetValuationInfo");
        params.put("sourcetype", "3");
        params.put("uid", "0");
        params.put("styleid", styleId);
        params.put("CityId", "2401");
        params.put("cityname", "上海");
        params.put("mileage", mileage);
        params.put("regdate", regdate);
        return params;
    }

    private static boolean residualAsked(String field) {
        synchronized (standin.ValuationRoutes.SEEN) {
            return standin.ValuationRoutes.SEEN.stream().anyMatch(r -> "estimateFastResidual".equals(r.get("endpoint")) && r.get("json").contains(field));
        }
    }

    /** A tap; the bound views drop a second tap until the main looper has run. */
    private static void click(android.view.View view) {
        view.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void buyValuationShowsTheDealerAndPersonalPricesAndAsksTheTrend() throws Exception {
        NewBuyCarValuationData data = ApiManager.getApiServer().newBugCarValuation(car("3001191", "2019-06-01", "3.5")).toBlocking().first();
        ActivityNavigator.openBuyCarValuation(host, data);
        Intent started = shadowOf(host).getNextStartedActivity();
        ValuationBuyActivity report = Robolectric.buildActivity(ValuationBuyActivity.class, started).setup().get();

        assertEquals(data.getB2CBMidPrice(), text(report, R.id.tvMediumPriceChecked));
        assertEquals(data.getB2CAMidPrice(), text(report, R.id.tvHighPriceChecked));
        click(report.findViewById(R.id.tvPersional));
        assertEquals(data.getC2CBMidPrice(), text(report, R.id.tvMediumPriceChecked));
        assertNotEquals(data.getB2CBMidPrice(), data.getC2CBMidPrice());
        click(report.findViewById(R.id.tv_comment));
        assertEquals("https://koubei.example/model/3001", shadowOf(report).getNextStartedActivity().getStringExtra("koubeiUrl"));

        // the trend asks the residual values 36 months ahead and 36 back, in either order
        waitFor(() -> residualAsked("\"monthFuture\":\"36\"") && residualAsked("\"monthFuture\":\"-36\""));
        assertEquals(true, residualAsked("\"trimId\":\"3001191\""));
    }

    @Test
    public void sellValuationShowsTheDealerAndPersonalOffers() throws Exception {
        ValuationSellCarResult result = ApiManager.getApiServer().sellCarValuation(car("4002182", "2018-03", "6")).toBlocking().first();
        // the valuation tab asks the model's change cycle next and hands both on
        Map<String, String> cycle = new HashMap<>();
        cycle.put("op", "changeCarCycleInYears");
        cycle.put("modelId", result.getModelId());
        cycle.put("msrp", result.getNowMsrp());
        cycle.put("modelLevelId", result.getBaoZhilvLevel());
        ActivityNavigator.openValuationSellWithTransfer(host, result, ApiManager.getApiServer().getTransferCarCycle(cycle).toBlocking().first().getData());
        Intent started = shadowOf(host).getNextStartedActivity();
        ValuationSellActivity report = Robolectric.buildActivity(ValuationSellActivity.class, started).setup().get();

        assertEquals(result.getC2BBMidPrice(), text(report, R.id.tvMediumPriceChecked));
        assertEquals("可贷" + result.getCarLoanPlanList().getMaxPrice() + "万", text(report, R.id.txt_max_mortgage_loan_price));
        click(report.findViewById(R.id.tvPersional));
        assertEquals(result.getC2CBMidPrice(), text(report, R.id.tvMediumPriceChecked));
        waitFor(() -> ValuationTestSupport.lastSeen("estimateFastResidual") != null);
        // the trend offers its history tab once the series 36 months back is in
        waitFor(() -> report.findViewById(R.id.ll_tab).getVisibility() == View.VISIBLE);
        click(report.findViewById(R.id.rl_history_trend));
        assertEquals(View.VISIBLE, report.findViewById(R.id.spread_line_chat_his).getVisibility());

        // the mortgage loan shows the valued car's plans, the largest loan first
        click(report.findViewById(R.id.valuation_sell_llLoan));
        Activity loan = Robolectric.buildActivity(SellCarMortgageLoanActivity.class, shadowOf(report).getNextStartedActivity()).setup().get();
        assertEquals("银行贷款", text(loan, R.id.txt_loan_scheme1));
        assertEquals(result.getCarLoanPlanList().getMaxPrice() + "万", text(loan, R.id.txt_loan_money1));
    }

    @Test
    public void theWarrantyOfferNeedsAMobileNumberAndSendsIt() throws Exception {
        ValuationSellCarResult result = ApiManager.getApiServer().sellCarValuation(car("2001192", "2019-01", "2")).toBlocking().first();
        ActivityNavigator.openValuationSellForResult(host, result);
        ValuationSellActivity report = Robolectric.buildActivity(ValuationSellActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        click(report.findViewById(R.id.tvBuyInsurance));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.input_phone_num_textView)).setText("1234");
        ((android.widget.CheckBox) dialog.findViewById(R.id.cb_xy)).setChecked(true);
        click(dialog.findViewById(R.id.submit_apply));
        assertEquals(report.getString(R.string.telphone_number_error), ShadowToast.getTextOfLatestToast());
        assertNull(ValuationTestSupport.lastSeen("saveUserClue"));

        ((TextView) dialog.findViewById(R.id.input_phone_num_textView)).setText("13800138000");
        click(dialog.findViewById(R.id.submit_apply));
        waitFor(() -> ValuationTestSupport.lastSeen("saveUserClue") != null);
        assertEquals("13800138000", ValuationTestSupport.lastSeen("saveUserClue").get("mobile"));
        assertEquals("2001192", ValuationTestSupport.lastSeen("saveUserClue").get("styleId"));
    }

    /** A text of the page's dealer price view (the personal one is hidden without its prices). */
    private static String shown(androidx.fragment.app.Fragment page, int id) {
        return ((TextView) page.getView().findViewById(R.id.valuation_report_price_dealer).findViewById(id)).getText().toString();
    }

    @Test
    public void reportScreenShowsTheAskedBuyReportThenTheSellReport() throws Exception {
        HashMap<String, String> params = new HashMap<>(car("9001182", "2018-09", "4"));
        params.put("styleid", "3002182");
        params.put("op", "buyCarAppraise");
        Intent intent = new Intent(host, ValuationReportActivity.class);
        intent.putExtra("get_valuation_params", params);
        ValuationReportActivity report = Robolectric.buildActivity(ValuationReportActivity.class, intent).setup().get();
        java.util.List<androidx.fragment.app.Fragment> pages = report.getSupportFragmentManager().getFragments();
        androidx.fragment.app.Fragment buy = pages.stream().filter(f -> f instanceof ValuationBuyReportFragment).findFirst().get();
        androidx.fragment.app.Fragment sell = pages.stream().filter(f -> f instanceof ValuationSellReportFragment).findFirst().get();

        NewBuyCarValuationData expected = ApiManager.getApiServer().newBugCarValuation(params).toBlocking().first();
        waitFor(() -> shown(buy, R.id.tvGeneralS).length() > 0);
        assertEquals(expected.getB2CCLowPrice() + "万", shown(buy, R.id.tvGeneralS));
        assertEquals(expected.getB2CAUpPrice() + "万", shown(buy, R.id.tvExcellentS));
        assertEquals("", shown(sell, R.id.tvGeneralS));

        ((com.google.android.material.tabs.TabLayout) report.findViewById(R.id.valuation_history_tabLayout)).getTabAt(0).select();
        waitFor(() -> shown(sell, R.id.tvGeneralS).length() > 0);
        assertEquals("sellCarAppraise", ValuationTestSupport.lastSeen("SellCarAppraiseResultv1.ashx").get("op"));
        params.put("op", "sellCarAppraise");
        ValuationSellCarResult offer = ApiManager.getApiServer().sellCarValuation(params).toBlocking().first();
        assertEquals(offer.getC2BCLowPrice() + "万", shown(sell, R.id.tvGeneralS));
    }
}
