package com.garlanix.jzgoto.phone.share;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.ui.activity.buycar.AuthenticationCarResourceDetailActivity;
import com.garlanix.jzgoto.phone.utils.ClickUtils2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Sharing a car source from its detail screen through the share helper's share sheet. */
@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

    private AuthenticationCarResourceDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        // The detail screen requests car 1002 on creation, so the server must be up before
        // setup().
        StandInServer.start();
        Intent intent = new Intent();
        intent.putExtra("carResourceId", "1002");
        intent.putExtra("carResoureType", 2);
        activity = Robolectric.buildActivity(AuthenticationCarResourceDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.viewCarName);
        // Shares only after the detail response has filled the car name.
        waitFor(() -> name.getText().length() > 0);
    }

    /** Opens the sheet; its first tap then passes the sheet's fast-click guard, which keeps the last tap across tests. */
    private Dialog openShareSheet() {
        // lastClickTime is static and outlives each test. Zero makes the next tap count as the
        // first.
        ReflectionHelpers.setStaticField(ClickUtils2.class, "lastClickTime", 0L);
        activity.findViewById(R.id.title_right).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    @Test
    public void sharingToWeChatReportsSuccessAndClosesTheSheet() {
        Dialog sheet = openShareSheet();
        sheet.findViewById(R.id.share_weChart).performClick();
        // The share result, its toast and the dismissal are posted, so they run only on idle.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void aSecondTapInQuickSuccessionIsIgnored() {
        Dialog sheet = openShareSheet();
        sheet.findViewById(R.id.share_QQ).performClick();
        // The cancel tap falls inside the guard window after the QQ tap, so it is dropped.
        sheet.findViewById(R.id.txt_cancel_share).performClick();
        assertTrue(sheet.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet closes through the QQ tap's posted work, not through the cancel.
        assertFalse(sheet.isShowing());
    }
}
