/*
 * A LinearLayout holding a finish button and a success container, both filled in by ButterKnife,
 * with clicks on the finish button routed to onClick.
 */
package com.garlanix.jzgoto.phone.ui.activity.valuation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.R;

public class SubmitApplyLoanSuccesDialog extends LinearLayout {
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.ll_submit_success)
    LinearLayout llSubmitSuccess;

    @OnClick(R.id.btn_finish)
    public void onClick(View view) {
        throw null;
    }


    protected SubmitApplyLoanSuccesDialog() {
        super(null);
    }


}
