package com.garlanix.jzgoto.phone.newenergy;

import static com.garlanix.jzgoto.phone.account.AccountTestSupport.click;
import static com.garlanix.jzgoto.phone.newenergy.EnergyTestSupport.next;
import static com.garlanix.jzgoto.phone.newenergy.EnergyTestSupport.seen;
import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.TestWaits;
import com.garlanix.jzgoto.phone.ui.activity.JFPayActivity;
import com.garlanix.jzgoto.phone.ui.activity.OrderPayActivity;
import com.garlanix.jzgoto.phone.ui.activity.newenergy.JFOrderDetailActivity;
import com.garlanix.jzgoto.phone.ui.activity.newenergy.JFRechargeActivity;
import com.garlanix.jzgoto.phone.ui.activity.newenergy.JFRechargeRecordActivity;
import com.garlanix.jzgoto.phone.ui.activity.vinrecognition.VinRecognitionActivity;
import com.garlanix.jzgoto.phone.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lib.common.event.pay.result.PayResultEvent;
import standin.NewEnergyRoutes;
import standin.VinRoutes;
import wxpay.WXPayStandIn;

/**
 * A points recharge, from the recharge page (as the new-energy screen's "充值" opens it) to the
 * pay page and WeChat's pay result screen: unpaid unless the test makes the pay stand-in pay.
 */
@RunWith(RobolectricTestRunner.class)
public class PayResultTest {

    @Before
    public void setUp() throws Exception {
        EnergyTestSupport.start("e202");
        // The default EventBus keeps sticky events between tests, so a PayResultEvent from an
        // earlier test would otherwise pass the getStickyEvent checks below.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        // Puts WXPayStandIn back to unpaid so the next test starts unpaid unless it sets paid
        // itself.
        WXPayStandIn.setPaid(false);
    }

    /** The recharge page with its choices loaded; the second (100 points) chosen, then paid. */
    private WXPayEntryActivity payTheSecondChoice() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JFRechargeActivity.class);
        JFRechargeActivity recharge = Robolectric.buildActivity(JFRechargeActivity.class, intent).setup().get();
        RecyclerView rows = recharge.findViewById(R.id.recy_list);
        // The choices load asynchronously. The adapter reaches three items only once they have
        // arrived.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // A RecyclerView has no child views until it is measured and laid out. The 1080x1920 box
        // leaves room for every row, so getChildAt(1) exists.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals("100积分  ¥95 95折", ((TextView) rows.getChildAt(1)).getText().toString());

        // Buying with nothing chosen must only show a toast. next() being null proves no page was
        // started.
        click(recharge.findViewById(R.id.btn_buy));
        assertEquals("请选择充值积分", ShadowToast.getTextOfLatestToast());
        assertEquals(null, next());

        click(rows.getChildAt(1));
        click(recharge.findViewById(R.id.btn_buy));
        Intent payIntent = next();
        assertEquals(JFPayActivity.class.getName(), payIntent.getComponent().getClassName());
        JFPayActivity pay = Robolectric.buildActivity(JFPayActivity.class, payIntent).setup().get();
        assertEquals("充值100积分，需支付95元", ((TextView) pay.findViewById(R.id.tvPayAmount)).getText().toString());

        click(pay.findViewById(R.id.btnWXPay));
        // The WeChat button creates the order before starting the result screen. Waiting for a
        // queued start makes the request counts below final.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(1, seen("createRechargeOrder"));
        // pointsInfoId "2" is the id sent for the second choice, the 100-point row.
        assertEquals("2", EnergyTestSupport.lastSeen("createRechargeOrder").get("pointsInfoId"));
        Intent result = next();
        assertNotNull(result);
        assertEquals(WXPayEntryActivity.class.getName(), result.getComponent().getClassName());
        // Building the result screen from the queued intent runs its own pay-outcome handling,
        // which the tests then check.
        return Robolectric.buildActivity(WXPayEntryActivity.class, result).setup().get();
    }

    /**
     * A VIN query order, opened as the VIN screen opens its pay page: the result names the order
     * and VIN, and the VIN screen then offers the order's report.
     */
    @Test
    public void paidVinOrderShowsItsOrderAndVinAndClosesThePayPage() throws Exception {
        WXPayStandIn.setPaid(true);
        // Clears orders from earlier tests so they cannot change the VIN screen's row count.
        VinRoutes.ORDERS.clear();
        String order = VinRoutes.queryOrder("LBV5S9102KSN22222");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class)
                .putExtra("orderId", order).putExtra("price", "9.90").putExtra("vin", "LBV5S9102KSN22222");
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        assertEquals("VIN LBV5S9102KSN22222 需支付9.90元", ((TextView) pay.findViewById(R.id.tvPayAmount)).getText().toString());
        click(pay.findViewById(R.id.btnWXPay));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The pay request carries the order id passed in the "orderId" extra.
        assertEquals(order, EnergyTestSupport.lastSeen("payOrder").get("orderId"));

        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, next()).setup().get();
        assertEquals("订单号 : " + order, ((TextView) result.findViewById(R.id.tvOrderNumber)).getText().toString());
        assertEquals("VIN : LBV5S9102KSN22222", ((TextView) result.findViewById(R.id.tvVin)).getText().toString());
        // Finish closes the pay page and leaves a sticky success event. Because it is sticky, the
        // VIN screen built afterwards still receives it.
        click(result.findViewById(R.id.btnFinish));
        assertTrue(pay.isFinishing());
        assertTrue(EventBus.getDefault().getStickyEvent(PayResultEvent.class).success);

        VinRecognitionActivity vin = Robolectric.buildActivity(VinRecognitionActivity.class).setup().get();
        RecyclerView rows = vin.findViewById(R.id.rvVinRecognition);
        TestWaits.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        rows.measure(0, 0);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, hence the
        // tall layout.
        rows.layout(0, 0, 1000, 3000);
        // After payment the order's row offers its report instead of a pay state.
        assertEquals("查看报告", ((TextView) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvOrderState)).getText().toString());
    }

    @Test
    public void unpaidRechargeClosesTheResultScreen() throws Exception {
        WXPayEntryActivity result = payTheSecondChoice();
        // When WXPayStandIn reports unpaid, the result screen finishes itself and shows "取消支付".
        assertTrue(result.isFinishing());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidRechargeShowsItsOrderAndTellsTheNewEnergyScreen() throws Exception {
        WXPayStandIn.setPaid(true);
        WXPayEntryActivity result = payTheSecondChoice();
        assertFalse(result.isFinishing());
        String order = ((TextView) result.findViewById(R.id.tvOrderNumber)).getText().toString();
        // The order number is digits only after the "订单号 : " prefix, which the substring below
        // relies on.
        assertTrue(order, order.matches("订单号 : \\d+"));

        click(result.findViewById(R.id.btnFinish));
        PayResultEvent event = EventBus.getDefault().getStickyEvent(PayResultEvent.class);
        assertNotNull(event);
        assertTrue(event.success);
        // 1 is the payType this recharge path posts. The VIN test does not check it.
        assertEquals(1, event.payType);

        // The paid recharge in the recharge records, and its detail.
        JFRechargeRecordActivity records = Robolectric.buildActivity(JFRechargeRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JFRechargeRecordActivity.class)).setup().get();
        RecyclerView rows = records.findViewById(R.id.recyList);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Row 1 sums every record and row 2 is the record paid here. 95 yuan for 100 points comes
        // from the second choice.
        assertEquals("共有1条充值记录，总计充值95元，共100积分", ((TextView) rows.getChildAt(1)).getText().toString());
        assertTrue(((TextView) rows.getChildAt(2)).getText().toString().endsWith("充值100积分  95元"));
        click(rows.getChildAt(2));
        Intent detail = next();
        // "订单号 : " is 6 characters, so "订单号 : 123" gives "123". That must equal the detail's
        // rechargePointsId.
        assertEquals(order.substring(6), String.valueOf(detail.getLongExtra("rechargePointsId", 0)));
        JFOrderDetailActivity detailScreen = Robolectric.buildActivity(JFOrderDetailActivity.class, detail).setup().get();
        TextView text = detailScreen.findViewById(R.id.tvDetail);
        // The detail text loads asynchronously, so the test waits rather than asserting at once.
        waitFor(() -> text.getText().toString().contains("充值积分：100"));
    }
}
