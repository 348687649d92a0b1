package com.garlanix.jzgoto.phone.sell;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.sell.LoanSchemeParamsModel;
import com.garlanix.jzgoto.phone.model.sell.ValuationAndLoanSchemeModels;
import com.garlanix.jzgoto.phone.model.valuation.CarLoanListBean;
import com.garlanix.jzgoto.phone.ui.activity.sellcar.SellCarMortgageLoanActivity;
import com.garlanix.jzgoto.phone.ui.activity.valuation.SubmitApplyLoanSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.SellRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SellCarMortgageLoanTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // SEEN is static; this also lets the refusal test expect no request at all.
        SellRoutes.SEEN.clear();
    }

    /** As the sell valuation report opens the screen: the car and its five loan plans in the extras. */
    private SellCarMortgageLoanActivity open(String maxPrice) {
        List<CarLoanListBean> plans = new ArrayList<>();
        // All five plans start chosen; plan 3 carries the lowest rate and plan 2 the highest
        // amount, matching the scheme's min rate and max price.
        for (int i = 1; i <= 5; i++) {
            CarLoanListBean plan = new CarLoanListBean();
            plan.setId("p" + i);
            plan.setCarLoanName("平台" + i);
            plan.setCarLoanType("最低利率");
            plan.setCarLoanRate(i == 3 ? "4.5" : "6.0");
            plan.setCarLoanPrice(i == 2 ? "8.2" : "7.0");
            plans.add(plan);
        }
        ValuationAndLoanSchemeModels scheme = new ValuationAndLoanSchemeModels();
        scheme.setCarLoanList(plans);
        scheme.setMaxPrice(maxPrice);
        scheme.setMinLoanRate("4.5");
        scheme.setHBBZ("国五");
        LoanSchemeParamsModel params = new LoanSchemeParamsModel();
        params.setValuationAndLoanSchemeModels(scheme);
        params.setCityName("北京");
        params.setCityId("201");
        params.setFullName("大众 速腾 2018款 1.4T");
        // Mileage is in ten-thousand km: "3.5" shows as " | 3.50万公里" and is sent as 35000.
        params.setMileage("3.5");
        // "2018-3" shows as "2018年03月".
        params.setRequestTime("2018-3");
        params.setStyleId("1234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellCarMortgageLoanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoanSchemeParamsModel", params);
        intent.putExtras(bundle);
        return Robolectric.buildActivity(SellCarMortgageLoanActivity.class, intent).setup().get();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private Map<String, String> lastRequest() {
        return SellRoutes.SEEN.isEmpty() ? null : SellRoutes.SEEN.get(SellRoutes.SEEN.size() - 1);
    }

    @Test
    public void applyingForTheLoanSendsTheCarAndChosenPlatformsThenOpensTheSuccessScreen() throws Exception {
        SellCarMortgageLoanActivity activity = open("8.2");
        assertEquals("大众 速腾 2018款 1.4T", text(activity, R.id.valuation_sell_carInfo_name));
        assertEquals("2018年03月", text(activity, R.id.valuation_sell_carInfo_date));
        assertEquals(" | 3.50万公里", text(activity, R.id.valuation_sell_carInfo_mileage));
        assertEquals("平台3", text(activity, R.id.txt_loan_scheme3));
        // Plan amounts show one decimal with 万, while the max loan price shows two decimals.
        assertEquals("8.2万", text(activity, R.id.txt_loan_money2));
        assertEquals("8.20", text(activity, R.id.txt_max_loan_price));

        SellCarTestSupport.nextTap();
        // Tapping row 4 unticks p4, so platformIds below is p1,p2,p3,p5, comma-joined with no
        // trailing comma.
        activity.findViewById(R.id.ll_scheme4).performClick();
        SellCarTestSupport.nextTap();
        ((EditText) activity.findViewById(R.id.input_phone_num_textView)).setText("13912345678");
        activity.findViewById(R.id.btn_commit_mortgage_loan).performClick();
        // The screen opens only after the server answers the application.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(SubmitApplyLoanSuccessActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Map<String, String> sent = lastRequest();
        assertEquals("carLoanClue", sent.get("endpoint"));
        assertEquals("13912345678", sent.get("mobile"));
        assertEquals("p1,p2,p3,p5", sent.get("platformIds"));
        assertEquals("1234", sent.get("styleId"));
        assertEquals("35000", sent.get("mileAge"));
    }

    @Test
    public void aWrongPhoneNumberIsRefusedBeforeAnythingIsSent() {
        SellCarMortgageLoanActivity activity = open("8.2");
        ((EditText) activity.findViewById(R.id.input_phone_num_textView)).setText("1391234");
        SellCarTestSupport.nextTap();
        activity.findViewById(R.id.btn_commit_mortgage_loan).performClick();

        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Opening the screen sent nothing, so the refused tap leaves SEEN empty.
        assertNull(lastRequest());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void leavingNoPlatformChosenDisablesTheApplication() {
        SellCarMortgageLoanActivity activity = open("8.2");
        // Unticking all five in turn leaves no platform chosen.
        int[] rows = {R.id.ll_scheme1, R.id.ll_scheme2, R.id.ll_scheme3, R.id.ll_scheme4, R.id.ll_scheme5};
        for (int row : rows) {
            SellCarTestSupport.nextTap();
            activity.findViewById(row).performClick();
        }
        assertFalse(activity.findViewById(R.id.btn_commit_mortgage_loan).isEnabled());
        // The toast comes with the last untick, and the button stays off until any row is ticked
        // again.
        assertEquals("至少选择一个贷款平台", ShadowToast.getTextOfLatestToast());

        SellCarTestSupport.nextTap();
        activity.findViewById(R.id.ll_scheme2).performClick();
        assertTrue(activity.findViewById(R.id.btn_commit_mortgage_loan).isEnabled());
    }

    @Test
    public void aCarWithNoLoanAmountHidesTheAmounts() {
        // A max price of "0" hides the max loan price and each plan's amount, but the plan names
        // still show.
        SellCarMortgageLoanActivity activity = open("0");
        assertEquals(View.GONE, activity.findViewById(R.id.ll_max_loan_price).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_loan_money1).getVisibility());
        assertEquals("平台1", text(activity, R.id.txt_loan_scheme1));
    }
}
