/*
 * Shows a confirmation screen. It inflates its layout, binds views with ButterKnife, and lets the
 * head bar's back click finish it. The confirm button returns result code 4097 and then finishes.
 */
package com.garlanix.jzgoto.phone.ui.activity.valuation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.SwipeBackActivity;
import com.garlanix.jzgoto.phone.widget.shared.HeadBar;

public class SubmitApplyLoanSuccessActivity extends SwipeBackActivity {

    @BindView(R.id.btn_apply_loan_success)
    TextView btnApplyLoanSuccess;
    @BindView(R.id.apply_loan_success)
    HeadBar mHeadBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_apply_loan_success);
        // Must follow setContentView, since binding looks up views in the inflated layout.
        ButterKnife.bind(this);


        mHeadBar.setOnHeadBarClickListener(new HeadBar.HeadBarClickListener() {
            @Override
            public void onHeadBarClick(HeadBar.ClickType clickType) {
                // Only Back is handled; other click types do nothing.
                switch (clickType) {
                    case Back:
                        SubmitApplyLoanSuccessActivity.this.finish();
                        break;
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_apply_loan_success)
    public void onClick(View view) {
        // Set before finish so the starting activity receives 4097 as the result code.
        setResult(4097);
        finish();
    }


}
