/*
 * Horizontal strip of tool shortcuts with a custom scroll indicator. Construction inflates a
 * layout that holds a JzgHorizontalScrollView, its item container and a JzgHorizontalScrollBars,
 * and links the bar to the scroll view. setToolsItemData copies the given list and rebuilds every
 * item view, sizing each to a quarter of the usable screen width and binding its title, hot label
 * and image. Each item gets a ToolItemClickHandler, which dispatches on the tool's URL type to an
 * analytics event plus a screen, a web page or a home tab.
 */
package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.ToolsStatusVo;
import com.garlanix.jzgoto.phone.model.valuation.ToolsListBean;
import com.garlanix.jzgoto.phone.ui.activity.HomeMVPActivity;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.ClickUtils2;
import com.garlanix.jzgoto.phone.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class NewValuationToolScrollView extends LinearLayout {

    private LinearLayout toolsContainer;
    private JzgHorizontalScrollView scrollView;
    private JzgHorizontalScrollBars scrollBars;
    private LinearLayout barsContainer;

    /**
     * Private copy of the caller's list; its entries and itemViews share indexes.
     */
    private List<ToolsListBean> toolsList = new ArrayList<>();
    private List<View> itemViews = new ArrayList<>();

    public NewValuationToolScrollView(Context context) {
        super(context);
        initView();
    }

    public NewValuationToolScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewValuationToolScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Rounds to the nearest pixel, e.g. 10 dp at density 3.0 is 30.5, truncated to 30.
     */
    private static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    private void refreshItems() {
        // Clearing both the list and the container first makes repeated calls replace the items
        // rather than add to them.
        itemViews.clear();
        toolsContainer.removeAllViews();
        // A quarter of the screen less 30 dp: at 1080 px wide and density 3.0, (1080 - 90) * 10 /
        // 40 = 247 px with integer division.
        int itemWidth = (ScreenUtils.getScreenWidth(getContext()) - dp2px(getContext(), 30)) * 10 / 40;
        barsContainer.setVisibility(VISIBLE);
        // Exactly four items fill the width, so the indicator is hidden; any other count shows it.
        if (toolsList.size() == 4) {
            barsContainer.setVisibility(GONE);
        }
        for (int i = 0; i < toolsList.size(); i++) {
            // Inflated with no parent, so the item's own layout params are replaced by the
            // explicit width set below.
            View convertedView = LayoutInflater.from(getContext()).inflate(R.layout.view_valuation_tools_item_layout, null);
            convertedView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            toolsContainer.addView(convertedView);
            itemViews.add(convertedView);
            TextView itemTitle = (TextView) convertedView.findViewById(R.id.valuation_toolscroll_item_title);
            itemTitle.setText(toolsList.get(i).getName());
            ToolsStatusVo toolsStatusVo = toolsList.get(i).getToolsStatusVo();
            // With no status data, the label keeps whatever visibility and text the item layout
            // gives it.
            if (toolsStatusVo != null) {
                TextView iconView = (TextView) convertedView.findViewById(R.id.img_label);
                // The label shows only when the hot flag is 1.
                if (toolsStatusVo.getSfHot() == 1) {
                    iconView.setVisibility(VISIBLE);
                } else {
                    iconView.setVisibility(GONE);
                }
                iconView.setText(toolsStatusVo.getIconText());
            }

            SimpleDraweeView itemImage = (SimpleDraweeView) convertedView.findViewById(R.id.valuation_toolscroll_item_image);
            itemImage.setImageURI(toolsList.get(i).getImageUrl());
        }

        // Listeners are attached in a second pass; index i matches because itemViews was filled in
        // list order.
        for (int i = 0; i < itemViews.size(); i++) {
            itemViews.get(i).setOnClickListener(new ToolItemClickHandler(toolsList.get(i)).clickListener);
        }
    }


    private void initView() {
        // Inflated without a parent, so the root and the scroll view receive explicit layout
        // params before being added.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_new_valuation_tools_layout, null);
        toolsContainer = (LinearLayout) rootView.findViewById(R.id.valuation_tools_container);
        scrollView = (JzgHorizontalScrollView) rootView.findViewById(R.id.valuation_tools_scrollview);
        scrollBars = (JzgHorizontalScrollBars) rootView.findViewById(R.id.valuation_tools_scrollbars);
        barsContainer = (LinearLayout) rootView.findViewById(R.id.valuation_tools_barscontainer);
        scrollView.setCursor(scrollBars);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The scroll view's width is the screen width less 20 dp.
        int width = ScreenUtils.getScreenWidth(getContext()) - dp2px(getContext(), 20);
        LinearLayout.LayoutParams params = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
        scrollView.setLayoutParams(params);
        this.setLayoutParams(layoutParams);
        rootView.setLayoutParams(layoutParams);
        addView(rootView);
    }

    public void setCallBack(CallBack callBack) {

    }

    /**
     * The caller may reuse or change its list afterwards; only the copied entries are shown until
     * the next call.
     */
    public void setToolsItemData(List<ToolsListBean> toolsList) {
        this.toolsList.clear();
        this.toolsList.addAll(toolsList);
        refreshItems();
    }

    public interface CallBack {
    }

    /**
     * Reads a saved city name from the private preferences file "CITY", with a fixed fallback when
     * none is stored.
     */
    private String getCityName() {
        String cityname_name = getContext().getSharedPreferences("CITY", 0).getString(
                "CityName", "北京");
        return cityname_name;
    }

    /**
     * Holds one tool, so each item's listener acts on its own entry.
     */
    class ToolItemClickHandler {

        private ToolsListBean tool;

        public ToolItemClickHandler(ToolsListBean tool) {
            this.tool = tool;
        }

        private final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps that ClickUtils2 judges to come too soon after an earlier one.
                if (ClickUtils2.isFastClick()) return;
                // URL types other than 0 to 7 do nothing.
                switch (tool.getUrlType()) {
                    case 0: {
                        // One specific tool name opens its own screen through ActivityNavigator
                        // instead of a web page.
                        if (tool.getName().equals("违章查询")) {
                            AnalyticsUtils.onEvent(getContext(), "V515_HomePage_IllegalQuery_Button");
                            ActivityNavigator.openIllegalQuery(getContext());
                        } else {
                            if ("车险比价".equals(tool.getName())) {
                                AnalyticsUtils.onEvent(getContext(), "V515_HomePage_Insurance_ComparePrice_Button");
                            }
                            // Tool id 7 loads its URL in the channel web view; other tools use the
                            // general web view, titled with the tool name.
                            if (tool.getId() == 7) {
                                ActivityNavigator.openChannelWebView(getContext(), tool.getUrl());
                            } else {
                                ActivityNavigator.openWebView(getContext(), tool.getName(), tool.getUrl(), true);
                            }
                        }
                        break;
                    }
                    case 1: {
                        // Types 1 to 3 cast the context to HomeMVPActivity and select the tab
                        // whose index equals the type, so this view must sit in that activity.
                        AnalyticsUtils.onEvent(getContext(), "V515_HomePage_Sellcar_Button");
                        ((HomeMVPActivity) getContext()).selectTab(1);
                        break;
                    }
                    case 2: {
                        AnalyticsUtils.onEvent(getContext(), "V515_HomePage_Buycar_Button");
                        ((HomeMVPActivity) getContext()).selectTab(2);
                        break;
                    }
                    case 3: {
                        AnalyticsUtils.onEvent(getContext(), "V515_HomePage_Infomation_Button");
                        ((HomeMVPActivity) getContext()).selectTab(3);
                        break;
                    }
                    case 4: {
                        AnalyticsUtils.onEvent(getContext(), "V515_HomePage_BuycarWelfare_Button");
                        ActivityNavigator.openCarFriendsWelfare(getContext());
                        break;
                    }
                    case 5: {
                        AnalyticsUtils.onEvent(getContext(), "V515_HomePage_OldReplaceNew_Button");
                        ActivityNavigator.openNewReplaceActivity(getContext());
                        break;
                    }
                    case 6: {
                        AnalyticsUtils.onEvent(getContext(), "V515_HomePage_HedgeRatio_Button");
                        // openValuationHedge receives the saved city and fixed values for the
                        // other arguments.
                        ActivityNavigator.openValuationHedge(getContext(), "", getCityName(), "0", "全部", "", "");
                        break;
                    }
                    case 7: {
                        AnalyticsUtils.onEvent(getContext(), "V515_HomePage_Loan_Button");
                        ActivityNavigator.openSellCarNoInfoLoan(getContext());
                        break;
                    }
                }
            }
        };
    }

    private View getPaddingView() {
        View paddingView = new View(getContext());
        int itemWidth = (ScreenUtils.getScreenWidth(getContext()) - dp2px(getContext(), 225)) / 3;
        paddingView.setBackgroundColor(getResources().getColor(R.color.white));
        paddingView.setLayoutParams(new LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        return paddingView;
    }
}
