package com.garlanix.jzgoto.phone.tradein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.replace.OldToNewReasonBean;
import com.garlanix.jzgoto.phone.widget.replacecar.OldToNewApplyDialogView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The old-to-new application dialog of a recommended car, built as its detail screen builds it. */
@RunWith(RobolectricTestRunner.class)
public class TradeInApplyDialogTest {

    /** The submit button's click as ButterKnife hands it on (its debouncing is shared by all tests). */
    private static void submit(OldToNewApplyDialogView dialog) {
        dialog.onClick(dialog.findViewById(R.id.submit_apply));
    }

    @Test
    public void applicationNeedsAPhoneAndSendsTheReasonsInTheOrderPicked() {
        List<OldToNewReasonBean> reasons = new ArrayList<>();
        String[][] given = {{"1", "空间不够"}, {"2", "想换新能源"}, {"3", "车龄太长"}, {"0", "其他"}};
        for (String[] g : given) {
            OldToNewReasonBean bean = new OldToNewReasonBean();
            bean.setId(g[0]);
            bean.setReasonName(g[1]);
            reasons.add(bean);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OldToNewApplyDialogView dialog = new OldToNewApplyDialogView(activity, reasons);
        activity.setContentView(dialog);
        String[] sent = new String[3];
        dialog.setOldTONewCallBack((phone, ids, other) -> {
            sent[0] = phone;
            sent[1] = ids;
            sent[2] = other;
        });

        // a signed-in user's number is filled in; with the field emptied nothing is sent
        ((EditText) dialog.findViewById(R.id.et_phone_number)).setText("");
        submit(dialog);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertNull(sent[0]);

        GridView grid = dialog.findViewById(R.id.chooseReasonGridView);
        grid.performItemClick(null, 2, 2);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 3, 3);
        EditText other = dialog.findViewById(R.id.etOtherReason);
        assertEquals(View.VISIBLE, other.getVisibility());
        other.setText("家里添了孩子");
        ((EditText) dialog.findViewById(R.id.et_phone_number)).setText("1381234567");
        submit(dialog);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(sent[0]);

        ((EditText) dialog.findViewById(R.id.et_phone_number)).setText("13812345678");
        submit(dialog);
        assertEquals("13812345678", sent[0]);
        assertEquals("3,1", sent[1]);
        assertEquals("家里添了孩子", sent[2]);
    }
}
