/*
 * Shows a model's cars on sale as tabs, one per model year, and each tab's page is an
 * OnSellYearFragment. newInstance puts the detail result into the arguments, and onCreate pulls it
 * and its model list back out. onCreateView finds the views and calls setupViewPager, which builds
 * tab titles and pages in step from that list. The fragment then listens to the pager and relays
 * each scroll and selection event to the tab strip, so the strip tracks the current page.
 */
package com.garlanix.jzgoto.phone.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.replace.OnSellCarBeanYear;
import com.garlanix.jzgoto.phone.model.replace.TransferCarRecommendDetailResult;
import com.garlanix.jzgoto.phone.ui.transfercar.recommend.FragmentTabsAdapter;
import com.garlanix.jzgoto.phone.widget.InScrollViewPager;
import com.garlanix.jzgoto.phone.widget.information.sliding.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 在售车型，按年款分页展示
 */
public class TransferCarRecommendOnSellFragment extends Fragment implements ViewPager.OnPageChangeListener {

    private LinearLayout onSellContainer;

    PagerSlidingTabStrip tabStrip;

    InScrollViewPager viewPager;

    TextView tvOnSellCount;

    TextView tvOnSellTip;

    TransferCarRecommendDetailResult recommendResult;

    FragmentTabsAdapter adapter;

    /**
     * Per-year beans taken from recommendResult; index i gives both tab i's title and page i's
     * contents.
     */
    List<OnSellCarBeanYear> modelList;

    public static TransferCarRecommendOnSellFragment newInstance(TransferCarRecommendDetailResult model) {
        TransferCarRecommendOnSellFragment fragment = new TransferCarRecommendOnSellFragment();
        Bundle args = new Bundle();
        args.putSerializable("transferCarRecommendDetailResult", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        tabStrip.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        tabStrip.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    /**
     * Besides moving the strip's highlight, this asks the pager to update its height for the page
     * now selected.
     */
    @Override
    public void onPageSelected(int position) {
        tabStrip.onPageSelected(position);
        viewPager.updateHeight(position);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            recommendResult = (TransferCarRecommendDetailResult) getArguments().getSerializable("transferCarRecommendDetailResult");
            modelList = recommendResult.getModelList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_transfercar_recommend_on_sell,
                container, false);

        tabStrip = view.findViewById(R.id.onSellTabs);
        viewPager = view.findViewById(R.id.pagerOnSell);

        tvOnSellCount = view.findViewById(R.id.tvCarOnSell);
        tvOnSellTip = view.findViewById(R.id.tvCarOnSellTip);

        onSellContainer = view.findViewById(R.id.llOnSell);

        tabStrip.setCheckedTextColorResource(R.color.color_back_blue);
        tabStrip.setTextSize(48);
        tabStrip.setTypeface(Typeface.DEFAULT, 0);
        ButterKnife.bind(view);

        // This must run after the lookups above, since setupViewPager writes to the container, the
        // text views, the pager and the strip.
        setupViewPager();

        return view;
    }

    void setupViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<Fragment>(); // 定义要装fragment的列表

        // An empty list hides the whole on-sale section and returns before any tab, text or
        // adapter is set up.
        if (com.garlanix.jzgoto.phone.utils.EmptyUtils.isEmpty(modelList)) {
            onSellContainer.setVisibility(View.GONE);
            return;
        } else {
            onSellContainer.setVisibility(View.VISIBLE);
        }

        // Titles and pages are built in one loop so they stay aligned: for beans with years 2019
        // and 2020, tabs becomes {2019, 2020} and fragments holds two OnSellYearFragments in that
        // order.
        String[] tabs = new String[modelList.size()];
        for (int i = 0; i < modelList.size(); i++) {
            tabs[i] = modelList.get(i).getYear();
            fragments.add(OnSellYearFragment.newInstance(modelList.get(i)));
        }

        // The count line is set only when a total is present, so the text never shows the word
        // null in place of a number.
        if (recommendResult.getModelTotalCount() != null) {
            tvOnSellCount.setText("有" + recommendResult.getModelTotalCount() + "个车型在售");
        }
        tvOnSellTip.setText(recommendResult.getModelName() + "车型");

        // The pages are nested inside this fragment, so they go through the child fragment
        // manager.
        adapter = new FragmentTabsAdapter(getChildFragmentManager(), fragments, tabs);
        viewPager.setAdapter(adapter);
        // Keeps up to four pages on each side of the current one alive instead of destroying them
        // when they go off screen.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setCurrentItem(0);
        tabStrip.setViewPager(viewPager);
        // This is registered last, after the strip is attached to the pager, so the page callbacks
        // above relay to a strip that is already set up.
        viewPager.setOnPageChangeListener(this);
    }
}
