/*
 * Valuation screen that joins a TabLayout to a ViewPager whose adapter builds its child fragments
 * lazily and caches them in fields. The adapter's getCount reports one page, so the pager only
 * asks for position 0. Selecting a tab toggles indicator views inside the tabs' custom views,
 * chosen by the custom view's id. The record text opens the valuation history only when the login
 * check allows it.
 */
package com.garlanix.jzgoto.phone.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpFragment;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.UserUtils;

import app.core.base.mvp.ValuationBasePresenter;

public class ValuationNewMVPFragment extends BaseMvpFragment implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_valuation_record)
    TextView tvValuationRecord;

    private Fragment quickFragment;
    private Fragment tabFragment;

    private boolean selectionPending = false;

    @Override
    protected ValuationBasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_valuation_new_layout;
    }


    @Override
    protected void initViews() {
        // Pages up to two positions away from the current one stay created.
        viewPager.setOffscreenPageLimit(2);

        // Using the child fragment manager ties the pages to this fragment's lifecycle. getItem is
        // called only when the manager holds no fragment for that position, and the cached fields
        // return the same instance on later calls.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0: {
                        if (quickFragment == null) {
                            quickFragment = new ValuationQuickFragment();
                        }
                        return quickFragment;
                    }
                    case 1: {
                        if (tabFragment == null) {
                            tabFragment = new ValuationMVPFragment();
                        }
                        return tabFragment;
                    }
                    default:
                        return null;
                }
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        // Rebuilds the tabs from the adapter's pages; the listener is added afterwards.
        tabs.setupWithViewPager(viewPager);
        tabs.addOnTabSelectedListener(this);

        tvValuationRecord.setOnClickListener(v -> onRecordClicked(v));
    }

    // 设定布局中下划线的显示隐藏
    private void setTabIndicatorVisible(TabLayout tabLayout, int tabIndex, boolean visible) {
        // Only tabs whose custom view contains R.id.tabIndicator change. INVISIBLE keeps the
        // indicator's space, so the tab layout does not shift.
        if (tabLayout.getTabAt(tabIndex).getCustomView() != null) {
            View tabIndicator = tabLayout.getTabAt(tabIndex).getCustomView().findViewById(R.id.tabIndicator);
            if (null != tabIndicator) {
                tabIndicator.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    private void onRecordClicked(View view) {
        openRecordPage();//记录
    }

    public void openRecordPage() {
        // When the login check returns true, the history page is not opened.
        if (UserUtils.needLogin(getActivity())) {
            return;
        }
        ActivityNavigator.openValuationHistory(getActivity());//Record
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Matches the selected tab by its custom view id rather than by position; tabs without a
        // custom view, or with any other id, change nothing.
        if (tab != null && tab.getCustomView() != null && R.id.tab0val == tab.getCustomView().getId()) {
            setTabIndicatorVisible(tabs, 0, true);
            setTabIndicatorVisible(tabs, 1, false);
        } else if (tab != null && tab.getCustomView() != null && R.id.tab1val == tab.getCustomView().getId()) {
            setTabIndicatorVisible(tabs, 0, false);
            setTabIndicatorVisible(tabs, 1, true);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

}
