/*
 * Lets a seller choose a follow-up plan across three tabs (buy new, buy used, not buy) and submits
 * it as a signed "saveUserClue" request. Selecting a tab sets replaceType to position + 1. The two
 * buying fragments report chosen brand ids into replaceMakeIds through listeners. On commit, types
 * 1 and 2 need brand ids and go through the presenter, whose showSubmit or showToast callback
 * dismisses the loading dialog; type 3 opens the success screen directly. A 0x1002 result from the
 * success screen is passed back to the caller and closes this screen.
 */
package com.garlanix.jzgoto.phone.ui.activity.sellcar;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.model.SubmitFollowPlanResultModel;
import com.garlanix.jzgoto.phone.model.sell.SubmitSellCarInfoModel;
import com.garlanix.jzgoto.phone.presenter.SubmitFollowPlanPresenter;
import com.garlanix.jzgoto.phone.ui.fragment.SellCarFollowPlan.BuyNewCarFragment;
import com.garlanix.jzgoto.phone.ui.fragment.SellCarFollowPlan.BuyOldCarFragment;
import com.garlanix.jzgoto.phone.ui.fragment.SellCarFollowPlan.NotBuyCarFragment;
import com.garlanix.jzgoto.phone.widget.information.sliding.PagerSlidingTabStrip;
import com.garlanix.jzgoto.phone.utils.ClickUtils;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.FollowPlanView;
import com.umeng.analytics.AnalyticsConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SellCarFollowPlanActivity extends BaseMvpActivity<FollowPlanView, SubmitFollowPlanPresenter> implements FollowPlanView {

    @BindView(R.id.img_follow_plan)
    ImageView imgFollowPlan;
    @BindView(R.id.tabs_plan)
    PagerSlidingTabStrip tabsPlan;
    @BindView(R.id.viewPager_plan)
    ViewPager viewPagerPlan;
    @BindView(R.id.btn_commit_follow_plan)
    Button btnCommitFollowPlan;
    @BindView(R.id.ll_more_brand)
    LinearLayout llMoreBrand;
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;

    private SubmitSellCarInfoModel submitSellCarInfo;
    /**
     * Holds the ids string reported last by either buying fragment; both fragments write this one
     * field. It stays empty until one of them reports.
     */
    private String replaceMakeIds = "";//意向品牌

    private BuyNewCarFragment buyNewCarFragment;
    private BuyOldCarFragment buyOldCarFragment;
    private Fragment noBuyCarFragment;

    /**
     * The order matches the fragments list and the replaceType mapping: tab index 0, 1, 2 gives
     * type 1, 2, 3.
     */
    private final String[] tabTitles = {"买新车", "买二手车", "不买车"};
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Starts at 1 to match page 0, which setupViewPager selects; after that only onPageSelected
     * changes it.
     */
    private int replaceType = 1;

    private BuyNewCarFragment.SelectListener buyNewCarListener;
    private BuyOldCarFragment.SelectListener buyOldCarListener;

    @Override
    protected SubmitFollowPlanPresenter createPresenter() {
        return new SubmitFollowPlanPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sell_car_follow_plan;
    }

    @Override
    protected void initViews() {
        submitSellCarInfo = (SubmitSellCarInfoModel) getIntent().getSerializableExtra("submit_sell_car_info_model");
        getIntent().getStringExtra("sell_car_regdate");
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because setupViewPager uses the bound pager and tab
        // strip.
        initFragments();
    }


    /**
     * uid is empty when no user is logged in, and clueFrom is the analytics channel. The sign is
     * computed over contentRoot, which repeats every entry of result except "sign". Example: on
     * the second tab with ids picked there, replaceType 2 and those ids are sent.
     */
    private Map<String, Object> getContentRoot() {
        String userId = AppContext.isLoggedIn() ? AppContext.personalInfo.getId() : "";
        Map<String, Object> contentRoot = new HashMap<String, Object>();
        contentRoot.put("op", "saveUserClue");
        contentRoot.put("sourceType", "3");
        contentRoot.put("uid", userId);
        contentRoot.put("styleId", submitSellCarInfo.getStyleId());
        contentRoot.put("cityId", submitSellCarInfo.getCityId());
        contentRoot.put("mileAge", submitSellCarInfo.getMileAge());
        contentRoot.put("regdate", submitSellCarInfo.getRegDate());
        contentRoot.put("clueType", "4");
        contentRoot.put("mobile", submitSellCarInfo.getMobile());
        contentRoot.put("replaceMakeIds", replaceMakeIds);
        contentRoot.put("replaceType", replaceType);
        contentRoot.put("modelLevels", "");
        contentRoot.put("v", "1.0.1");

        contentRoot.put("clueFrom", AnalyticsConfig.getChannel(this));

        Map<String, Object> result = new HashMap<String, Object>();
        result.put("op", "saveUserClue");
        result.put("sourceType", "3");
        result.put("uid", userId);
        result.put("styleId", submitSellCarInfo.getStyleId());
        result.put("cityId", submitSellCarInfo.getCityId());
        result.put("mileAge", submitSellCarInfo.getMileAge());
        result.put("regdate", submitSellCarInfo.getRegDate());
        result.put("clueType", "4");
        result.put("mobile", submitSellCarInfo.getMobile());
        result.put("replaceMakeIds", replaceMakeIds);
        result.put("replaceType", replaceType);
        result.put("modelLevels", "");
        result.put("v", "1.0.1");
        result.put("clueFrom", AnalyticsConfig.getChannel(this));
        result.put("sign", SignUtils.sign(contentRoot));
        return result;
    }

    @OnClick({R.id.btn_commit_follow_plan, R.id.ll_more_brand, R.id.img_finish})
    public void onClick(View view) {
        // Clicks that ClickUtils rejects are dropped before any branch runs.
        if (!ClickUtils.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_more_brand:
                llMoreBrand.setVisibility(View.GONE);
                break;
            case R.id.btn_commit_follow_plan:
                // Example: type 1 with no ids shows the message and sends nothing, while type 3
                // with no ids passes through to the success screen.
                if (TextUtils.isEmpty(replaceMakeIds) && replaceType != 3) {
                    DialogUtils.showMessage(this, "请至少选择一个品牌");
                    return;
                }
                if (replaceType != 3) {
                    DialogUtils.showLoading(this);
                    presenter.submitFollowPlan(getContentRoot());
                } else if (replaceType == 3) {
                    startActivityForResult(new Intent(this, SellCarSuccessActivity.class), 0x1002);
                }
                break;
            case R.id.img_finish:
                finish();
                break;
        }
    }

    /**
     * Each fragment is created only if its field is still null, then the three are added to the
     * list in tab order.
     */
    private void setupViewPager() {
        if (buyNewCarFragment == null) {
            buyNewCarFragment = new BuyNewCarFragment();
        }
        if (buyOldCarFragment == null) {
            buyOldCarFragment = new BuyOldCarFragment();
        }
        if (noBuyCarFragment == null) {
            noBuyCarFragment = new NotBuyCarFragment();
        }

        fragments.add(buyNewCarFragment);
        fragments.add(buyOldCarFragment);
        fragments.add(noBuyCarFragment);

        viewPagerPlan.setAdapter(new PlanPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        // A limit of 3 covers every page, so the fragments are kept alive and their selections
        // survive switching tabs.
        viewPagerPlan.setOffscreenPageLimit(3);
        viewPagerPlan.setCurrentItem(0);
        tabsPlan = (PagerSlidingTabStrip) findViewById(R.id.tabs_plan);
        //给tabs设置view设置对象
        tabsPlan.setViewPager(viewPagerPlan);
        tabsPlan.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Example: position 2 gives replaceType 3 and hides the more-brand row; going back
                // to an earlier tab does not show the row again.
                replaceType = position + 1;
                if (replaceType == 3)
                    llMoreBrand.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The direct setSelectListener calls cover the instances created in setupViewPager.
     * instantiateItem attaches the same listener fields again to whichever instance the pager
     * actually uses.
     */
    private void initFragments() {
        setupViewPager();

        buyNewCarListener = new BuyNewCarFragment.SelectListener() {
            @Override
            public void onSelectionChanged(String ids) {
                replaceMakeIds = ids;
            }
        };

        buyOldCarListener = new BuyOldCarFragment.SelectListener() {
            @Override
            public void onSelectionChanged(String ids) {
                replaceMakeIds = ids;
            }
        };

        buyNewCarFragment.setSelectListener(buyNewCarListener);
        buyOldCarFragment.setSelectListener(buyOldCarListener);
    }

    /**
     * FragmentPagerAdapter may return a fragment the FragmentManager already holds instead of
     * calling getItem. The instantiateItem override therefore attaches the listeners to that
     * returned instance.
     */
    class PlanPagerAdapter extends FragmentPagerAdapter {

        private String[] titles;
        private List<Fragment> fragments;

        public PlanPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Expects titles to have at least as many entries as fragments; both have three here.
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (fragment instanceof BuyNewCarFragment) {
                ((BuyNewCarFragment) fragment).setSelectListener(buyNewCarListener);
            } else if (fragment instanceof BuyOldCarFragment) {
                ((BuyOldCarFragment) fragment).setSelectListener(buyOldCarListener);
            }
            return fragment;
        }
    }


    @Override
    public void showSubmit(SubmitFollowPlanResultModel data) {
        DialogUtils.dismissLoading();
        Intent intent = new Intent(this, SellCarSuccessActivity.class);
        // Uses the same request code as the type 3 path, so onActivityResult handles both paths
        // the same way.
        startActivityForResult(intent, 0x1002);
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        // Error path from the presenter: after the base toast, the loading dialog shown on commit
        // is closed.
        DialogUtils.dismissLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only when both the request code and the result code are 0x1002 does this screen return
        // 0x1002 itself and close; other results leave it open.
        if (requestCode == 0x1002 && resultCode == 0x1002) {
            setResult(0x1002);
            finish();
        }
    }
}
