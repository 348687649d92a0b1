package com.garlanix.jzgoto.phone.account;

import static com.garlanix.jzgoto.phone.account.AccountTestSupport.click;
import static com.garlanix.jzgoto.phone.account.AccountTestSupport.confirm;
import static com.garlanix.jzgoto.phone.account.AccountTestSupport.lastSeen;
import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.ui.activity.setting.AccusationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Each test opens the report screen for one car link; the report later sends that link back as
 * "link".
 */
@RunWith(RobolectricTestRunner.class)
public class AccountReportTest {

    private AccusationActivity activity;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccusationActivity.class);
        intent.putExtra("url", "http://cars.example/detail/1001");
        activity = Robolectric.buildActivity(AccusationActivity.class, intent).setup().get();
    }

    /**
     * A RecyclerView creates no child views until it is measured and laid out, so getChildAt would
     * return null without this. 1000 by 2000 leaves room for all four types.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private void submit() {
        click(activity.findViewById(R.id.btn_submit));
    }

    @Test
    public void reportIsSentWithItsKindRemarkLinkAndPicture() throws Exception {
        RecyclerView types = activity.findViewById(R.id.recy_types);
        // The types load asynchronously, and the submit checks below need them on screen.
        waitFor(() -> types.getAdapter().getItemCount() == 4);

        // Submit checks type, then remark, then picture, and stops at the first one missing, so
        // each toast names only that field.
        submit();
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        // The type at index 1 is sent as type "2".
        click(laidOut(types).getChildAt(1).findViewById(R.id.tv_accusation_type));
        submit();
        assertEquals("请填写补充说明", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edtRemark)).setText("车已经卖了还在挂");
        submit();
        assertEquals("请上传图片凭证", ShadowToast.getTextOfLatestToast());

        File photo = new File(activity.getCacheDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.onActivityResult(12289, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        RecyclerView images = activity.findViewById(R.id.recy_list);
        // One chosen picture gives two items in the image list.
        waitFor(() -> images.getAdapter().getItemCount() == 2);

        submit();
        // The request and the result dialog both have to exist before either is checked.
        waitFor(() -> lastSeen("submitReport") != null && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Map<String, String> sent = lastSeen("submitReport");
        assertEquals("2", sent.get("type"));
        assertEquals("车已经卖了还在挂", sent.get("remark"));
        assertEquals("http://cars.example/detail/1001", sent.get("link"));
        // The picture is written as PNG but has to arrive under a .jpg name.
        assertTrue(sent.get("img").endsWith(".jpg"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        confirm();
        assertTrue(activity.isFinishing());
    }
}
