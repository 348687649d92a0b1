/*
 * Fixed screen that sets its title and returns to SplashMVPActivity, closing itself, when either
 * the back icon or the system back key is used. It uses no presenter, and taps on tv_basic do
 * nothing.
 */
package com.garlanix.jzgoto.phone.ui.activity.basic;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.ui.activity.SplashMVPActivity;

import app.core.base.mvp.ValuationBasePresenter;

public class IntroduceActivity extends BaseMvpActivity {

    @BindView(R.id.ivBack)
    View imgBack;

    @BindView(R.id.tvTitle)
    TextView txtTitle;

    @BindView(R.id.tv_basic)
    TextView tv_basic;


    private void navigateToSplash(View v) {
        Intent intent = new Intent(IntroduceActivity.this, SplashMVPActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected ValuationBasePresenter createPresenter() {
        // No presenter is needed because the screen only binds views and handles navigation.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_basic_introduce;
    }

    @Override
    protected void initViews() {
        txtTitle.setText("基本功能模式");

        // An empty listener, so taps are consumed but start nothing.
        tv_basic.setOnClickListener(v-> { });

        imgBack.setOnClickListener(v ->
        {
            navigateToSplash(v);
        });
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes the activity, and the splash screen is then started so
        // that back leads there instead of to the previous screen.
        super.onBackPressed();
        Intent intent = new Intent(IntroduceActivity.this, SplashMVPActivity.class);
        startActivity(intent);
        finish();
    }


}
