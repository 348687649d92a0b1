package com.garlanix.jzgoto.phone.sell;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.ui.activity.sellcar.SellCarNoInfoLoanActivity;
import com.garlanix.jzgoto.phone.ui.activity.valuation.SubmitApplyLoanSuccessActivity;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.SellRoutes;
import standin.StandInServer;

/** The loan without car details, opened as the sell tab's loan advert opens it. */
@RunWith(RobolectricTestRunner.class)
public class SellCarNoInfoLoanTest {

    private ActivityController<SellCarNoInfoLoanActivity> controller;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        SellRoutes.SEEN.clear();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private SellCarNoInfoLoanActivity open() {
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        // The navigator builds the same intent the loan advert starts.
        ActivityNavigator.openSellCarNoInfoLoan(tab);
        controller = Robolectric.buildActivity(SellCarNoInfoLoanActivity.class, shadowOf(tab).getNextStartedActivity()).setup();
        return controller.get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private Map<String, String> lastRequest() {
        return SellRoutes.SEEN.isEmpty() ? null : SellRoutes.SEEN.get(SellRoutes.SEEN.size() - 1);
    }

    @Test
    public void theCarsLoanPlansShowAndTheApplicationGoesToTheChosenOnes() throws Exception {
        SellCarNoInfoLoanActivity activity = open();
        SellCarTestSupport.chooseCar(activity, "3.5");
        // The plans arrive after the loanPlan request, and row 5 is filled last.
        waitFor(() -> text(activity, R.id.txt_loan_scheme5).length() > 0);

        Map<String, String> asked = lastRequest();
        assertEquals("loanPlan", asked.get("endpoint"));
        assertEquals("4002192", asked.get("styleId"));
        assertEquals("35000", asked.get("mileAge"));
        assertEquals("201", asked.get("cityId"));
        // Style 4002192 at 35000 km: the stand-in prices the car at 15.25 and lends 80% down to 40%.
        assertEquals("12.20", text(activity, R.id.txt_max_loan_price));
        assertEquals("银行贷款", text(activity, R.id.txt_loan_scheme1));
        assertEquals("4.35%", text(activity, R.id.txt_interest_rate1));
        assertEquals("12.2万", text(activity, R.id.txt_loan_money1));
        assertEquals("分期购", text(activity, R.id.txt_loan_scheme5));
        // 6.1 is 15.25 × 0.4, and row 1's 12.2 is 15.25 × 0.8 shown with one decimal.
        assertEquals("6.1万", text(activity, R.id.txt_loan_money5));

        // Rows start chosen, so this tap drops platform 2 from the ids sent below.
        activity.findViewById(R.id.ll_scheme2).performClick();
        ((EditText) activity.findViewById(R.id.input_phone_num_textView)).setText("13912345678");
        SellCarTestSupport.nextTap();
        activity.findViewById(R.id.btn_commit_mortgage_loan).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Map<String, String> sent = lastRequest();
        assertEquals("carLoanClue", sent.get("endpoint"));
        assertEquals("13912345678", sent.get("mobile"));
        assertEquals("1,3,4,5", sent.get("platformIds"));
        // The sent date adds day 01 to the chosen car's month, as the one-key sell screen does.
        assertEquals("2018-3-01", sent.get("regdate"));
        // This application sends the city by name.
        assertEquals("北京", sent.get("cityName"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubmitApplyLoanSuccessActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aMissingCarOrPhoneNumberIsRefusedBeforeTheApplicationIsSent() throws Exception {
        SellCarNoInfoLoanActivity activity = open();
        SellCarTestSupport.nextTap();
        activity.findViewById(R.id.btn_commit_mortgage_loan).performClick();
        assertEquals("请选择品牌车型", ShadowToast.getTextOfLatestToast());

        SellCarTestSupport.chooseCar(activity, "3.5");
        waitFor(() -> text(activity, R.id.txt_loan_scheme5).length() > 0);
        SellCarTestSupport.nextTap();
        activity.findViewById(R.id.btn_commit_mortgage_loan).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // loanPlan requests are allowed here; only the application itself must not go out.
        assertTrue(SellRoutes.SEEN.stream().noneMatch(r -> "carLoanClue".equals(r.get("endpoint"))));
    }
}
