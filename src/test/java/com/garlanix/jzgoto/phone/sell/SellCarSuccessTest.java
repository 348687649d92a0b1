package com.garlanix.jzgoto.phone.sell;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.garlanix.jzgoto.phone.ui.activity.sellcar.SellCarSuccessActivity;
import com.garlanix.jzgoto.phone.ui.activity.user.SellCarHistoryActivity;
import com.garlanix.jzgoto.phone.ui.adapter.sell.ImageBrowseActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.SellRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SellCarSuccessTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        // personalInfo is static, so the signed-in seller would otherwise leak into the next test.
        AppContext.personalInfo = null;
    }

    private SellCarSuccessActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellCarSuccessActivity.class);
        return Robolectric.buildActivity(SellCarSuccessActivity.class, intent).setup().get();
    }

    @Test
    public void theSuccessScreenListsTheCertificatesToBringAndFinishesTheFlow() {
        SellCarSuccessActivity activity = open();
        GridView certificates = activity.findViewById(R.id.gridview_sell_car_certificate);
        assertEquals(9, certificates.getAdapter().getCount());
        View first = certificates.getAdapter().getView(0, null, certificates);
        assertEquals("车主身份证", ((TextView) first.findViewById(R.id.txt_certification_name)).getText().toString());
        // The records button shows only when someone is signed in.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_check_my_sell).getVisibility());

        SellCarTestSupport.nextTap();
        // This is the last of the nine certificates; the browser gets the whole list and starts at
        // this position.
        certificates.performItemClick(null, 8, 8);
        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageBrowseActivity.class.getName(), browse.getComponent().getClassName());
        assertEquals(8, browse.getIntExtra("position", -1));
        assertEquals(9, browse.getIntegerArrayListExtra("imgs").size());

        SellCarTestSupport.nextTap();
        activity.findViewById(R.id.btn_loan_finish).performClick();
        assertTrue(activity.isFinishing());
        // The finish button ends the flow with result 4098, which is distinct from the 4097
        // returned through the records route.
        assertEquals(4098, shadowOf(activity).getResultCode());
    }

    @Test
    public void aSignedInSellerOpensTheirRecordsAndLeavingThemEndsTheFlow() throws Exception {
        // The seller's id must match the record's uid for the history to list it.
        AppContext.personalInfo = new Gson().fromJson("{\"id\":\"77\",\"mobile\":\"13912345678\"}", LoginResultModels.PersonalInfo.class);
        SellRoutes.RECORDS.add("{\"uid\":\"77\",\"styleFullName\":\"大众 速腾\",\"platformCount\":\"3\",\"createTime\":\"2026-12-13\"}");
        SellCarSuccessActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_check_my_sell).getVisibility());

        SellCarTestSupport.nextTap();
        activity.findViewById(R.id.btn_check_my_sell).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SellCarHistoryActivity.class.getName(), started.intent.getComponent().getClassName());
        // The records screen is started for result with request code 4097.
        assertEquals(4097, started.requestCode);

        // The history is built from the very intent the success screen started.
        SellCarHistoryActivity history = Robolectric.buildActivity(SellCarHistoryActivity.class, started.intent).setup().get();
        ListView list = history.findViewById(R.id.sell_car_history_list);
        waitFor(() -> list.getAdapter() != null);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("大众 速腾", ((TextView) row.findViewById(R.id.item_sellcar_history_carname)).getText().toString());
        assertEquals("你已经向3个平台提交", ((TextView) row.findViewById(R.id.item_sellcar_history_platform)).getText().toString());

        history.finish();
        // Robolectric does not route results between separate controllers, so the history's result
        // is handed back by hand.
        shadowOf(activity).receiveResult(started.intent, shadowOf(history).getResultCode(), null);
        // Once the records screen returns, the success screen finishes too, with result 4097.
        assertEquals(4097, shadowOf((Activity) activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
