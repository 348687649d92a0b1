package com.garlanix.jzgoto.phone.tradein;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static com.garlanix.jzgoto.phone.account.AccountTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.replace.TransferCarListParam;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.jzgoto.phone.ui.activity.replace.TransferCarRecommendDetail;
import com.garlanix.jzgoto.phone.ui.activity.replace.TransferCarRecommendList;
import com.garlanix.jzgoto.phone.utils.DialogUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.StandInServer;
import standin.TradeInRoutes;

/**
 * Recommended new cars for a valued car, opened with the extras that the sell valuation's
 * recommendation and the valuation tab's history bar hand on (no screen fills or shows either).
 */
@RunWith(RobolectricTestRunner.class)
public class TradeInRecommendTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // SEEN outlives each test, and openDetail reads entries 0 and 1 by index, so it must start
        // empty.
        TradeInRoutes.SEEN.clear();
    }

    @After
    public void tearDown() {
        // Closes any loading dialog a request left open, so it does not carry over into the next
        // test.
        DialogUtils.dismissLoading();
    }

    /** The list for a valued 速腾, and the detail of its first recommended car. */
    private static TransferCarRecommendDetail openDetail() throws Exception {
        TransferCarListParam param = new TransferCarListParam();
        param.setModelId("77");
        param.setModelLevelId("10");
        param.setMsrp("15");
        param.setMakeId("9");
        param.setStyleId("1234");
        param.setCityId("201");
        param.setRegdate("2018-3");
        param.setMileAge("3.5");
        ValuationSellCarResult valuation = new ValuationSellCarResult();
        valuation.setStyleId("1234");
        valuation.setCityId("201");
        valuation.setCityName("北京");
        valuation.setMakeName("大众");
        valuation.setModelName("速腾");
        valuation.setC2BBMidPrice("9.8");
        valuation.setBaoZhilvPercentage("68%");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferCarRecommendList.class);
        intent.putExtra("transferCarListParam", param);
        intent.putExtra("sellcarValuation", valuation);
        // The list asks for cars from both extras: modelId comes from the param, cityName from the
        // valuation.
        TransferCarRecommendList list = Robolectric.buildActivity(TransferCarRecommendList.class, intent).setup().get();
        RecyclerView cars = list.findViewById(R.id.recomendListView);
        waitFor(() -> cars.getAdapter() != null);
        Map<String, String> asked = TradeInRoutes.SEEN.get(0);
        assertEquals("77", asked.get("modelId"));
        assertEquals("北京", asked.get("cityName"));
        // the compact cars priced nearest a fifth above the car's 15万, cheapest first
        assertEquals(3, cars.getAdapter().getItemCount());
        // Without a measure and layout the RecyclerView has bound no child views, and getChildAt
        // would return null.
        cars.measure(0, 0);
        cars.layout(0, 0, 1080, 2000);
        assertEquals("奥迪 奥迪A3", ((TextView) cars.getChildAt(1).findViewById(R.id.fullname)).getText().toString());
        assertEquals("19.99万", ((TextView) cars.getChildAt(1).findViewById(R.id.price)).getText().toString());

        cars.getChildAt(1).performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        // The second request recorded is the detail's, and it carries the tapped car's model id.
        assertEquals("201", TradeInRoutes.SEEN.get(1).get("modelId"));
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(TransferCarRecommendDetail.class.getName(), detailIntent.getComponent().getClassName());
        return Robolectric.buildActivity(TransferCarRecommendDetail.class, detailIntent).setup().get();
    }

    @Test
    public void recommendedCarsAreListedAndOneOpensItsDetail() throws Exception {
        TransferCarRecommendDetail detail = openDetail();
        assertEquals("奥迪A3介绍", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("奥迪 奥迪A3", ((TextView) detail.findViewById(R.id.tvRecommendCarName)).getText().toString());
        assertEquals("2199元—3298元", ((TextView) detail.findViewById(R.id.tvCarCost)).getText().toString());
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_hedge_value)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llOnSell).getVisibility());
        assertEquals("有4个车型在售", ((TextView) detail.findViewById(R.id.tvCarOnSell)).getText().toString());
        // the styles on sale, a tab for this year's and one for last year's
        assertEquals("奥迪A3车型", ((TextView) detail.findViewById(R.id.tvCarOnSellTip)).getText().toString());
        ViewPager years = detail.findViewById(R.id.pagerOnSell);
        assertEquals(2, years.getAdapter().getCount());
        // Page 1 is last year's tab, so its title follows the clock: in 2025 it reads "2024款".
        assertEquals((java.time.Year.now().getValue() - 1) + "款", years.getAdapter().getPageTitle(1));
    }

    @Test
    public void theDetailsApplicationNeedsAPhoneAndSendsTheReasonsInTheOrderPicked() throws Exception {
        TransferCarRecommendDetail detail = openDetail();
        click(detail.findViewById(R.id.btnApplyOldToNew));
        // The latest dialog must be the one holding the reason grid, not any other dialog shown
        // before it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.chooseReasonGridView) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText phone = dialog.findViewById(R.id.et_phone_number);
        // with no number nothing is sent
        phone.setText("");
        click(dialog.findViewById(R.id.submit_apply));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        GridView reasons = dialog.findViewById(R.id.chooseReasonGridView);
        assertEquals(4, reasons.getCount());
        // Taps reason positions 2, 0, 3 in that order.
        reasons.performItemClick(null, 2, 2);
        reasons.performItemClick(null, 0, 0);
        reasons.performItemClick(null, 3, 3);
        EditText other = dialog.findViewById(R.id.etOtherReason);
        assertEquals(View.VISIBLE, other.getVisibility());
        other.setText("家里添了孩子");
        // Ten digits are rejected as a wrong number; the eleven-digit number below is accepted.
        phone.setText("1381234567");
        click(dialog.findViewById(R.id.submit_apply));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        phone.setText("13812345678");
        click(dialog.findViewById(R.id.submit_apply));
        // Waits for the success dialog, so the last recorded request is the application itself.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnApplyInsuranceSucceed) != null);
        Map<String, String> sent = TradeInRoutes.SEEN.get(TradeInRoutes.SEEN.size() - 1);
        assertEquals("13812345678", sent.get("mobile"));
        // Positions 2 then 0 come out as "3,1", in tap order, each one above its position. The
        // last tap, position 3, opens the other-reason field, and its text goes out as resonDes,
        // not as an id.
        assertEquals("3,1", sent.get("resonIds"));
        assertEquals("家里添了孩子", sent.get("resonDes"));
    }
}
