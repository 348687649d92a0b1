package com.garlanix.jzgoto.phone.valuation;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.ui.activity.vinrecognition.VinRecognitionRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;
import standin.VinRoutes;

/** The VIN query records, as the query screen's record link opens them: listed, and deleted when ticked. */
@RunWith(RobolectricTestRunner.class)
public class VinRecordTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // ORDERS is static and outlives each test; noOrdersSaysSo needs it empty.
        VinRoutes.ORDERS.clear();
    }

    @Test
    public void tickedOrdersAreDeleted() throws Exception {
        String first = VinRoutes.queryOrder("LFV3A23C8J3011111");
        VinRoutes.queryOrder("LBV5S9102KSN22222");
        VinRecognitionRecordActivity activity = Robolectric.buildActivity(VinRecognitionRecordActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.xrecyclerview);
        // Two orders give three rows, with the orders from position 1 in query order, so row 1 is
        // first.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        assertEquals("LBV5S9102KSN22222", ((TextView) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvOrderVin)).getText().toString());

        activity.findViewById(R.id.tvRight).performClick();
        ShadowLooper.idleMainLooper(); // the bound clicks drop a tap that follows another at once
        // Delete stays disabled until at least one row is ticked.
        assertFalse(activity.findViewById(R.id.delete).isEnabled());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(activity.findViewById(R.id.delete).isEnabled());
        activity.findViewById(R.id.delete).performClick();

        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertFalse(VinRoutes.ORDERS.containsKey(first));
        // Once the ticked orders are gone, the delete button is hidden again.
        assertEquals(View.GONE, activity.findViewById(R.id.delete).getVisibility());
    }

    @Test
    public void noOrdersSaysSo() throws Exception {
        VinRecognitionRecordActivity activity = Robolectric.buildActivity(VinRecognitionRecordActivity.class).setup().get();
        // An empty record list shows the net_error view in place of the list.
        waitFor(() -> activity.findViewById(R.id.net_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.xrecyclerview).getVisibility());
    }
}
