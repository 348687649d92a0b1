package com.garlanix.jzgoto.phone.valuation;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.vinrecognition.VinQueryBean;
import com.garlanix.jzgoto.phone.ui.activity.vinrecognition.DifferenceConfigSelectActivity;
import com.garlanix.jzgoto.phone.ui.activity.vinrecognition.VinRecognitionReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;

import standin.StandInServer;
import standin.VinRoutes;

/** Choosing the configuration of a VIN that matches several styles, as the VIN screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class VinConfigSelectTest {

    private static final String VIN = "LFV3A23C8J3012345";
    private DifferenceConfigSelectActivity activity;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // An order for the VIN is registered on the server first. Its id goes in the intent, and
        // confirmStyle is later sent for it.
        String orderId = VinRoutes.queryOrder(VIN);
        VinQueryBean query = new VinQueryBean();
        query.vin = VIN;
        query.configs = Arrays.asList("天窗", "真皮座椅", "自适应巡航");
        // "自适应巡航" appears in only one of the three styles, so choosing it leaves one row.
        query.vinVos = new ArrayList<>(Arrays.asList(
                style(4001181, "帕萨特 2018款 1.8T 自动尊荣版", "天窗", "真皮座椅"),
                style(4001182, "帕萨特 2018款 1.8T 自动御尊版", "天窗", "真皮座椅", "自适应巡航"),
                style(4001183, "帕萨特 2018款 1.8T 自动领尊版", "天窗")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DifferenceConfigSelectActivity.class)
                .putExtra("data", query).putExtra("id", orderId);
        activity = Robolectric.buildActivity(DifferenceConfigSelectActivity.class, intent).setup().get();
    }

    private static VinQueryBean.StyleBean style(int id, String name, String... config) {
        VinQueryBean.StyleBean style = new VinQueryBean.StyleBean();
        style.styleId = id;
        style.styleFullName = name;
        style.emission = "1.8T";
        style.environmentStandard = "国5";
        style.b2cPrice = "16.80";
        style.config = Arrays.asList(config);
        return style;
    }

    private RecyclerView rows() {
        RecyclerView rows = activity.findViewById(R.id.rvDiffConfig);
        // RecyclerView creates rows only once laid out, so it is measured and laid out on every
        // call, including after filtering.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows;
    }

    @Test
    public void aConfigNarrowsTheStylesAndTheChosenOneOpensItsReport() throws Exception {
        assertEquals(3, rows().getAdapter().getItemCount());
        ViewGroup tags = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.scrollTagView)).getChildAt(0);
        // Tag 2 is the third config, "自适应巡航".
        tags.getChildAt(2).performClick();
        assertEquals("1", ((TextView) activity.findViewById(R.id.tvSelectedConfig)).getText().toString());
        assertEquals(1, rows().getAdapter().getItemCount());
        // The button stays disabled until a row is chosen, even with one row left.
        assertFalse(activity.findViewById(R.id.btnSelect).isEnabled());

        rows().findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.btnSelect).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        synchronized (VinRoutes.SEEN) {
            // The chosen row's style id is sent in confirmStyle before the report opens.
            assertEquals("4001182", VinRoutes.SEEN.stream().filter(r -> "confirmStyle".equals(r.get("endpoint"))).findFirst().get().get("styleId"));
        }
        // The report is started for a result.
        Intent report = shadowOf(activity).getNextStartedActivityForResult().intent;
        VinRecognitionReportActivity shown = Robolectric.buildActivity(VinRecognitionReportActivity.class, report).setup().get();
        assertEquals("帕萨特 2018款 1.8T 自动御尊版", ((TextView) shown.findViewById(R.id.tvStyleName)).getText().toString());
        assertEquals("VIN码：" + VIN, ((TextView) shown.findViewById(R.id.tvVin)).getText().toString());
    }

    @Test
    public void leavingWithoutAChoiceAsksFirst() {
        // With no style chosen, back shows a confirmation and leaves the screen open.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您还没有选择车型，是否退出", shadowOf(dialog).getMessage().toString());
        assertFalse(activity.isFinishing());
    }
}
