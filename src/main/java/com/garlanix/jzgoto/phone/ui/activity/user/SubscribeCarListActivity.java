package com.garlanix.jzgoto.phone.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;

import app.core.base.mvp.ValuationBasePresenter;

/**
 * 订阅车源：列表在布局里的 SubscribeCarListFragment 中。
 */
public class SubscribeCarListActivity extends BaseMvpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe_car_list;
    }

    @Override
    protected void initViews() {
        setSwipeEnabled(true);
        ((TextView) findViewById(R.id.view_title_textView)).setText("订阅车源");
        findViewById(R.id.view_title_right_textView).setVisibility(View.GONE);
        // Both right-hand title actions are hidden; only return stays active.
        findViewById(R.id.view_title_right_clear_textView).setVisibility(View.GONE);
        findViewById(R.id.view_title_return_textView).setOnClickListener(v -> finish());
    }

    @Override
    protected ValuationBasePresenter createPresenter() {
        // This screen has no presenter. The fragment in the layout does the loading.
        return null;
    }
}
