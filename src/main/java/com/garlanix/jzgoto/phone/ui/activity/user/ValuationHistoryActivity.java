package com.garlanix.jzgoto.phone.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;

import app.core.base.mvp.ValuationBasePresenter;

/**
 * 估值记录：列表在布局里的 ValuationHistoryFragment 中。
 */
public class ValuationHistoryActivity extends BaseMvpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_valuation_history;
    }

    @Override
    protected void initViews() {
        setSwipeEnabled(true);
        ((TextView) findViewById(R.id.view_title_textView)).setText("估值记录");
        findViewById(R.id.view_title_right_textView).setVisibility(View.GONE);
        // Both right-hand title actions are hidden; only return stays active.
        findViewById(R.id.view_title_right_clear_textView).setVisibility(View.GONE);
        findViewById(R.id.view_title_return_textView).setOnClickListener(v -> finish());
    }

    @Override
    protected ValuationBasePresenter createPresenter() {
        // No presenter; the fragment in the layout loads the records.
        return null;
    }
}
