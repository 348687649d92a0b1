/*
 * Hosts the favorite-car list fragment under a title bar with a back action and a clear-all
 * action, and reports page start and end to analytics. initViews sets up the title bar, then finds
 * the fragment declared in the layout and hands it the clear button, which starts hidden. Clicks
 * on both title views go through onClick, gated by ClickUtils.canClick.
 */
package com.garlanix.jzgoto.phone.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.ui.fragment.user.FavoriteCarListFragment;
import com.garlanix.jzgoto.phone.utils.ClickUtils;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import app.core.base.mvp.ValuationBasePresenter;

public class FavoriteCarListActivity extends BaseMvpActivity implements View.OnClickListener {
    private FavoriteCarListFragment carListFragment;
    private TextView clearButton;

    private void getContentRoot() {
        // Logs the clear-all event before the fragment clears its list. Both steps run only for a
        // click that passed the guard in onClick.
        AnalyticsUtils.onEvent(this, "V505_CollectCar_ClearAll_Button");
        carListFragment.clearAll();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_favorite_car_list_layout;
    }

    @Override
    protected void initViews() {
        setSwipeEnabled(true);
        initTitleBar();
    }

    private void initTitleBar() {
        clearButton = (TextView) findViewById(R.id.view_title_right_clear_textView);
        // This class never makes the button visible. It can appear only through the fragment,
        // which receives it below.
        clearButton.setVisibility(View.GONE);
        clearButton.setText("清空");

        findViewById(R.id.view_title_right_textView).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.view_title_textView)).setText("收藏");

        findViewById(R.id.view_title_return_textView).setOnClickListener(this);
        clearButton.setOnClickListener(this);

        // The fragment must be in the inflated layout when initViews runs. Otherwise
        // carListFragment is null and the next line throws.
        carListFragment = (FavoriteCarListFragment) getSupportFragmentManager().findFragmentById(R.id.my_car_list_fragment);
        carListFragment.setClearButton(clearButton);
    }

    @Override
    public void onClick(View view) {
        // Drops the click when canClick returns false. Back and clear-all share this gate.
        if (!ClickUtils.canClick()) {
            return;
        }

        int id = view.getId();
        if (id == R.id.view_title_return_textView) {
            finish();
        } else if (id == R.id.view_title_right_clear_textView) {
            getContentRoot();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is passed in onPause, so start and end events pair up.
        AnalyticsUtils.onPageStart(this, "FavoriteCarListActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsUtils.onPageEnd(this, "FavoriteCarListActivity");
    }

    @Override
    protected ValuationBasePresenter createPresenter() {
        return null;
    }
}
