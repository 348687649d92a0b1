package com.garlanix.jzgoto.phone.valuation;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static com.garlanix.jzgoto.phone.account.AccountTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.garlanix.jzgoto.phone.model.vinrecognition.VinQueryBean;
import com.garlanix.jzgoto.phone.ui.activity.OrderPayActivity;
import com.garlanix.jzgoto.phone.ui.activity.vinrecognition.VinRecognitionActivity;
import com.garlanix.jzgoto.phone.ui.activity.vinrecognition.VinRecognitionReportActivity;
import com.garlanix.jzgoto.phone.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.VinRoutes;

/** The VIN query screen: a typed VIN becomes an order to pay; a listed order with a report opens it. */
@RunWith(RobolectricTestRunner.class)
public class VinRecognitionTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // ORDERS is static and outlives each test, so it is emptied here: the first test reads its
        // only key as the new order, and the row counts below assume just this test's orders.
        VinRoutes.ORDERS.clear();
        // The id 1024 is what the queryVin request must carry as customerId.
        AppContext.personalInfo = new com.google.gson.Gson().fromJson("{\"id\":\"1024\"}", LoginResultModels.PersonalInfo.class);
        AppPreferences.saveUserInfo(RuntimeEnvironment.getApplication(), AppContext.personalInfo);
    }

    private static VinRecognitionActivity open() {
        return Robolectric.buildActivity(VinRecognitionActivity.class).setup().get();
    }

    private static void typeVin(VinRecognitionActivity activity, String vin, boolean agreed) {
        ((EditText) activity.findViewById(R.id.etVin)).setText(vin);
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(agreed);
    }

    @Test
    public void aTypedVinBecomesAnOrderToPay() throws Exception {
        VinRecognitionActivity activity = open();
        // Typed in lower case; the order's vin must come back upper-cased.
        typeVin(activity, "lfv3a23c8j3099999", true);
        assertEquals("已输入 17 位", ((TextView) activity.findViewById(R.id.tvVinHint)).getText().toString());
        activity.findViewById(R.id.btnQuery).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("LFV3A23C8J3099999", pay.getStringExtra("vin"));
        assertEquals("9.90", pay.getStringExtra("price"));
        assertEquals(pay.getStringExtra("orderId"), VinRoutes.ORDERS.keySet().iterator().next());
        synchronized (VinRoutes.SEEN) {
            assertEquals("1024", VinRoutes.SEEN.stream().filter(r -> "queryVin".equals(r.get("endpoint"))).findFirst().get().get("customerId"));
        }
    }

    @Test
    public void aListedOrderWithAReportOpensIt() throws Exception {
        // Only the paid order, queried second, shows the report label on its row.
        VinRoutes.queryOrder("LFV3A23C8J3011111");
        String ready = VinRoutes.queryOrder("LBV5S9102KSN22222");
        VinRoutes.paid(ready);
        VinRecognitionActivity activity = open();
        RecyclerView rows = activity.findViewById(R.id.rvVinRecognition);
        // Two orders give four rows, with the orders at positions 2 and 3 in the order they were
        // queried.
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        // A RecyclerView binds holders only when laid out; without this,
        // findViewHolderForAdapterPosition gives null. The 3000 height leaves room for every row.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        assertEquals("LFV3A23C8J3011111", ((TextView) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvOrderVin)).getText().toString());
        assertEquals("查看报告", ((TextView) rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tvOrderState)).getText().toString());

        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(VinRecognitionReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("宝马3系 2019款 320Li 时尚型", ((VinQueryBean.StyleBean) report.getSerializableExtra("data")).styleFullName);
    }

    @Test
    public void aVinTypedAfterATappedUnpaidRowPaysItsOwnOrder() throws Exception {
        VinRoutes.queryOrder("LFV3A23C8J3011111");
        VinRecognitionActivity activity = open();
        RecyclerView rows = activity.findViewById(R.id.rvVinRecognition);
        // One order gives three rows, with the order at position 2.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        // getNextStartedActivity takes this start off the queue, so the wait below sees only the
        // start from the query button.
        assertEquals("VIN1000", shadowOf(activity).getNextStartedActivity().getStringExtra("orderId"));

        // Queried beforehand, so the button must pay this VIN's order and not the order of the row
        // tapped above.
        String own = VinRoutes.queryOrder("LBVPW1100KW123456");
        typeVin(activity, "LBVPW1100KW123456", true);
        click(activity.findViewById(R.id.btnQuery));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals("LBVPW1100KW123456", pay.getStringExtra("vin"));
        assertEquals(own, pay.getStringExtra("orderId"));
    }

    @Test
    public void aShortVinOrAnUnreadAgreementIsRefused() {
        VinRecognitionActivity activity = open();
        typeVin(activity, "LFV3A23C8J", true);
        // Ten characters typed, seven short of the 17 a VIN needs.
        assertEquals("已输入 10 位，还差 7 位", ((TextView) activity.findViewById(R.id.tvVinHint)).getText().toString());
        assertFalse(activity.findViewById(R.id.btnQuery).isEnabled());

        typeVin(activity, "LFV3A23C8J3099999", false);
        activity.findViewById(R.id.btnQuery).performClick();
        assertEquals("请勾选用户使用协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
