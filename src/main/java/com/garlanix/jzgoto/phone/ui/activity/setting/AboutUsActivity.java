package com.garlanix.jzgoto.phone.ui.activity.setting;

import android.view.View;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;

import app.core.base.mvp.ValuationBasePresenter;

/**
 * 关于我们：应用名和版本号。
 */
public class AboutUsActivity extends BaseMvpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.view_title_textView)).setText("关于我们");
        findViewById(R.id.view_title_right_textView).setVisibility(View.GONE);
        findViewById(R.id.view_title_return_textView).setOnClickListener(v -> finish());
        // getPackageInfo throws a checked exception if the package is not found, and the fallback
        // then shows the app name with no version.
        try {
            ((TextView) findViewById(R.id.tv_about_version)).setText(getString(R.string.app_name) + " V"
                    + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            ((TextView) findViewById(R.id.tv_about_version)).setText(R.string.app_name);
        }
    }

    @Override
    protected ValuationBasePresenter createPresenter() {
        // This screen sends no requests, so it creates no presenter.
        return null;
    }
}
