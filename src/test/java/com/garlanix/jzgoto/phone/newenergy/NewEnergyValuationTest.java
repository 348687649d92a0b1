package com.garlanix.jzgoto.phone.newenergy;

import static com.garlanix.jzgoto.phone.account.AccountTestSupport.click;
import static com.garlanix.jzgoto.phone.newenergy.EnergyTestSupport.next;
import static com.garlanix.jzgoto.phone.newenergy.EnergyTestSupport.seen;
import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.newenergy.JFRechargeBean;
import com.garlanix.jzgoto.phone.ui.activity.JFPayActivity;
import com.garlanix.jzgoto.phone.ui.activity.newenergy.NewEnergyActivity;
import com.garlanix.jzgoto.phone.ui.activity.newenergy.NewEnergyReportListActivity;
import com.garlanix.jzgoto.phone.ui.activity.newenergy.NewEnergyReportWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.NewEnergyRoutes;

/**
 * New energy, opened as the home screen's battery entries open it (the "productId" extra): a VIN
 * is valued with the user's points and the report and report list follow; short points offer a
 * recharge.
 */
@RunWith(RobolectricTestRunner.class)
public class NewEnergyValuationTest {

    @Before
    public void setUp() throws Exception {
        // "e101" is the account whose points the routes keep.
        EnergyTestSupport.start("e101");
    }

    /**
     * productId picks the product: 2 opens the battery valuation (20 points) and 3 the health
     * report (50 points).
     */
    private NewEnergyActivity open(int productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewEnergyActivity.class).putExtra("productId", productId);
        return Robolectric.buildActivity(NewEnergyActivity.class, intent).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void batteryValuationPaysWithPointsAndOpensItsReportAndList() throws Exception {
        NewEnergyActivity screen = open(2);
        assertEquals("电池回收估价", text(screen, R.id.txt_title));
        // Both texts arrive from requests, so the test waits until the balance 30 and the price 20
        // are shown.
        waitFor(() -> text(screen, R.id.tvJfRest).equals("积分余额：30") && text(screen, R.id.tvJf).equals("电池估价需20积分"));

        ((EditText) screen.findViewById(R.id.edtVin)).setText("lgxce4cb0n1234567");
        // The VIN was typed in lower case, and the query sends it upper-cased.
        click(screen.findViewById(R.id.btn_query));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent report = next();
        assertEquals(NewEnergyReportWebActivity.class.getName(), report.getComponent().getClassName());
        long orderId = report.getLongExtra("orderId", 0);
        assertTrue(orderId > 0);
        // Paying 20 of the 30 points leaves 10.
        assertEquals(10, (int) NewEnergyRoutes.POINTS.get("e101"));
        assertEquals("LGXCE4CB0N1234567", NewEnergyRoutes.SEEN.get(NewEnergyRoutes.SEEN.size() - 1).get("vin"));

        NewEnergyReportWebActivity web = Robolectric.buildActivity(NewEnergyReportWebActivity.class, report).setup().get();
        assertEquals("电池回收估价报告", text(web, R.id.txt_title));
        assertTrue(shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("orderId=" + orderId));

        // A second VIN, then the list of both reports from the screen's record link.
        ((EditText) screen.findViewById(R.id.edtVin)).setText("LSVAB4CB0N7654321");
        // Tops the balance up to 40 so that the second 20-point query is not short.
        NewEnergyRoutes.POINTS.put("e101", 40);
        click(screen.findViewById(R.id.btn_query));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // Consumes the second report's intent so that the next call to next() returns the list.
        assertEquals(NewEnergyReportWebActivity.class.getName(), next().getComponent().getClassName());

        click(screen.findViewById(R.id.txt_question));
        Intent listIntent = next();
        assertEquals(NewEnergyReportListActivity.class.getName(), listIntent.getComponent().getClassName());
        NewEnergyReportListActivity list = Robolectric.buildActivity(NewEnergyReportListActivity.class, listIntent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyList);
        // Four items for two reports: the count line at row 1, then the reports newest first.
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        // measure(0, 0) is UNSPECIFIED in both directions. The layout that follows is what creates
        // the children read below.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals("电池回收估价报告", text(list, R.id.tvTitle));
        assertEquals("共有2条估价记录", ((TextView) rows.getChildAt(1)).getText().toString());
        assertTrue(((TextView) rows.getChildAt(2)).getText().toString().startsWith("上汽大众 LSVAB4CB0N7654321"));
        assertTrue(((TextView) rows.getChildAt(3)).getText().toString().startsWith("比亚迪 LGXCE4CB0N1234567"));
    }

    @Test
    public void shortPointsOfferARechargeOfWhatIsLacking() throws Exception {
        NewEnergyActivity screen = open(3);
        // The health report costs 50 against a balance of 30, which leaves the user 20 short.
        waitFor(() -> text(screen, R.id.tvJf).equals("电池健康报告需50积分"));
        ((EditText) screen.findViewById(R.id.edtVin)).setText("LGXCE4CB0N1234567");
        click(screen.findViewById(R.id.btn_query));
        // The shortfall is found only after one payByPoints request, and the dialog follows that
        // refusal.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && seen("payByPoints") == 1);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent pay = next();
        assertEquals(JFPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(2, pay.getIntExtra(JFPayActivity.EXTRA_PAY_TYPE, 0));
        JFRechargeBean recharge = (JFRechargeBean) pay.getSerializableExtra(JFPayActivity.EXTRA_RECHARGE);
        assertNotNull(recharge);
        // The recharge offered is exactly the shortfall: 50 - 30 = 20.
        assertEquals(20, recharge.getPoints());
        // A refused payment leaves the balance at 30. getOrDefault covers an account that has no
        // entry.
        assertEquals(30, (int) NewEnergyRoutes.POINTS.getOrDefault("e101", 30));
    }

    @Test
    public void anEmptyOrShortVinIsRefusedBeforeAnyQuery() throws Exception {
        NewEnergyActivity screen = open(2);
        click(screen.findViewById(R.id.btn_query));
        // The empty check shows its toast at once, without any request.
        assertEquals("车架号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edtVin)).setText("LGXCE4CB0N");
        // A 10-character VIN is refused, because 17 characters are required.
        click(screen.findViewById(R.id.btn_query));
        assertEquals("请输入17位车架号", ShadowToast.getTextOfLatestToast());
        // Gives any stray background request time to be recorded before the test asserts that none
        // went out.
        Thread.sleep(200);
        assertEquals(0, seen("getProductInfo"));
    }
}
