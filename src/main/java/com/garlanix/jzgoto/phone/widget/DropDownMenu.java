/*
 * Tab bar with one drop-down panel per tab. The constructor builds a fixed vertical stack: a
 * horizontal tab row, a thin divider and a content frame. setMenuData fills the row with tabs
 * alternating with divider views, and puts a mask in the content frame under a container holding
 * one panel per tab. Clicking a tab shows its panel and hides the others; clicking it again or
 * tapping the mask calls closeMenu. currentTabPosition holds the tab's child index in the row, so
 * tab k sits at index 2k and its panel at index k.
 */
package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.StyleableAttrs;

import java.util.List;

import common.utils.display.DensityUtil;

/**
 * 顶部标签导航控件
 */
public class DropDownMenu extends LinearLayout {
    private List<String> tabTexts;
    private LinearLayout tabLayout;//导航容器
    private FrameLayout contentLayout;//内容容器
    private View maskView;//遮罩
    private FrameLayout contentContainer;//下拉的内容容器
    /**
     * -1 means closed; otherwise an even child index into tabLayout, not the tab's ordinal.
     */
    private int currentTabPosition = -1;//当前的位置
    private int dividerColor = 0xffcccccc;//分割线
    private int selectedTextColor = 0xff890c85;//选中字体颜色
    private int tabTextColor = 0xff666666;//默认字体颜色
    private int maskColor = 0x00000000;//遮罩颜色
    private int tabTextSize = 14;//默认字体大小
    private int selectedIconId;//下拉选择时的图标
    private int unselectedIconId;//未选择下拉图标
    private TabSelectedListener menuListener;//菜单监听
    private CloseMenuListener closeListener;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        // Values are read by index within StyleableAttrs.DropDownMenu, with the field initialisers
        // as fallbacks; the array is recycled right after.
        TypedArray arr = context.obtainStyledAttributes(attrs, StyleableAttrs.DropDownMenu);
        int tabBottomLineColor = arr.getColor(8, dividerColor);
        dividerColor = arr.getColor(0, dividerColor);
        selectedTextColor = arr.getColor(6, selectedTextColor);
        tabTextColor = arr.getColor(7, tabTextColor);
        int tabBackgroundColor = arr.getColor(2, Color.WHITE);
        maskColor = arr.getColor(1, maskColor);
        // Read as pixels and later applied with COMPLEX_UNIT_PX, so the default 14 means 14 px.
        tabTextSize = arr.getDimensionPixelSize(4, tabTextSize);
        selectedIconId = arr.getResourceId(3, selectedIconId);
        unselectedIconId = arr.getResourceId(5, unselectedIconId);
        arr.recycle();

        tabLayout = new LinearLayout(context);
        LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabLayout.setOrientation(HORIZONTAL);
        tabLayout.setBackgroundColor(tabBackgroundColor);
        tabLayout.setLayoutParams(tabParams);
        // Explicit indices fix the order: tab row, divider, content. setMenuData later refills
        // these containers rather than replacing them.
        addView(tabLayout, 0);

        View tabSplitLineView = new View(getContext());
        tabSplitLineView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(0.5f)));
        tabSplitLineView.setBackgroundColor(tabBottomLineColor);
        addView(tabSplitLineView, 1);
        contentLayout = new FrameLayout(context);
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(contentLayout, 2);
    }


    public int dpToPx(float dpValue) {
        // Adds 0.5 before truncating, to round to the nearest pixel: 0.5 dp at density 3 gives 1.5
        // + 0.5 = 2 px, and at density 2 gives 1.0 + 0.5 = 1 px.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics()) + 0.5);
    }
    private void onTabClicked(View tabView, String tabTitle) {
        // Steps over the divider views at odd indices, and i / 2 is the matching panel in
        // contentContainer. With three tabs the row holds five children and i takes 0, 2 and 4.
        for (int i = 0; i < tabLayout.getChildCount(); i += 2) {
            if (tabView == tabLayout.getChildAt(i)) {
                Log.e("www","i=="+i+"=="+"current_tab_position="+currentTabPosition);
                // Clicking the open tab closes the menu; the loop still continues and resets the
                // other tabs.
                if (currentTabPosition == i) {
                    closeMenu();
                } else {
                    // The listener is told about the tab before its panel is shown.
                    if (menuListener!=null){
                        menuListener.onTabSelected(tabTitle);
                    }
                    // Enter animations play only when opening from the closed state; switching
                    // tabs just swaps which panel is visible.
                    if (currentTabPosition == -1) {
                        contentContainer.setVisibility(VISIBLE);
                        contentContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                        maskView.setVisibility(VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                    }
                    contentContainer.getChildAt(i / 2).setVisibility(VISIBLE);
                    currentTabPosition = i;
                    Log.e("www","current_tab_position="+currentTabPosition);
                    ((TextView) tabLayout.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(
                            null, null, getResources().getDrawable(selectedIconId), null);
                    // Applies a colour from resources rather than selectedTextColor.
                    setTabTextColor(currentTabPosition);
                }
            } else {
                ((TextView) tabLayout.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(
                        null, null, getResources().getDrawable(unselectedIconId), null);
                ((TextView) tabLayout.getChildAt(i)).setTextColor(tabTextColor);

                // Every tab other than the clicked one gets the unselected icon and colour, and
                // its panel is hidden.
                contentContainer.getChildAt(i / 2).setVisibility(GONE);
            }
        }
    }

    /**
     * init MenuTab
     *
     * @param strings    item name
     * @param tabPostion item position
     */
    private void addTab(final List<String> strings, final int tabPostion) {
        // Each call stores the same list, so tabTexts ends up as the list passed to setMenuData.
        this.tabTexts=strings;
        final TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        LinearLayout.LayoutParams ll = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
        tab.setLayoutParams(ll);
        tab.setTextColor(tabTextColor);
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedIconId), null);
        tab.setText(strings.get(tabPostion));

        tab.setPadding(dpToPx(15), dpToPx(12), dpToPx(15), dpToPx(12));
        // Overrides the padding set just above: with exactly three tabs, horizontal padding goes
        // from 15 dp to 25 dp.
        if (strings.size() == 3) {//只有三个标签时 左右 两边间距需要调整
            tab.setPadding(dpToPx(25), dpToPx(12), dpToPx(25), dpToPx(12));
        }

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title is read from the list at click time, so later changes to that list
                // change what the listener receives.
                onTabClicked(tab, strings.get(tabPostion));
            }
        });
        tabLayout.addView(tab);
        //每个tab之间 加一个分隔线
        LayoutParams params = new LayoutParams(tab.getLayoutParams());
        params.gravity=Gravity.CENTER;
        params.width= DensityUtil.dip2px(getContext(),0f);
        params.weight=1;
        params.height= DensityUtil.dip2px(getContext(),-2f);
        tab.setLayoutParams(params);
        // A divider follows every tab but the last, which gives the alternating tab/divider order
        // that onTabClicked and setTabClickable step through.
        if (tabPostion < strings.size() - 1) {
            View tabSplitLineView = new View(getContext());
            tabSplitLineView.setLayoutParams(new LayoutParams(dpToPx(0.5f), LayoutParams.MATCH_PARENT));
            tabSplitLineView.setBackgroundColor(dividerColor);
            tabLayout.addView(tabSplitLineView);
        }
    }

    /**
     * close menu
     */
    public void closeMenu() {
        // Does nothing when already closed, so the close listener only hears about an actual
        // close.
        if (currentTabPosition != -1) {
            if (closeListener!=null){
                closeListener.onMenuClosed();
            }
            ((TextView) tabLayout.getChildAt(currentTabPosition)).setTextColor(tabTextColor);
            ((TextView) tabLayout.getChildAt(currentTabPosition))
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedIconId), null);
            contentContainer.setVisibility(GONE);
            contentContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            maskView.setVisibility(GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            currentTabPosition = -1;
        }
    }

    /**
     * init dropdown view and item click callback
     *
     * @param tabTexts  tab's text
     * @param popupFirstViews the view of tab click pop first  data (Array length must same the tab length)
     */
    public void setMenuData(List<String> tabTexts, List<View> popupFirstViews) {
        // Lists of different sizes leave the menu unchanged, without any error.
        if (tabTexts.size()!=popupFirstViews.size())return;
        if (tabLayout!=null){
            tabLayout.removeAllViews();
        }
        if (contentLayout!=null){
            contentLayout.removeAllViews();
        }
        if (contentContainer!=null){
            contentContainer.removeAllViews();
        }
        // Reset because the old tab views were just removed, so any stored index would point into
        // the new set.
        currentTabPosition = -1;
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts, i);
        }
        //init mask
        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(maskColor);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                closeMenu();
            }
        });
        // Index 0 places the mask beneath the panels, so a tap on the area outside the open panel
        // closes the menu.
        contentLayout.addView(maskView, 0);
        maskView.setVisibility(GONE);

        // A fresh container on each call; the previous one was dropped by
        // contentLayout.removeAllViews above.
        contentContainer=new FrameLayout(getContext());
        contentContainer.setVisibility(GONE);
        contentLayout.addView(contentContainer,1);
        for (int i=0;i<popupFirstViews.size();i++){
            // Each panel gets match-parent width and wrap-content height, replacing its own layout
            // params; panel i belongs to tab i.
            popupFirstViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentContainer.addView(popupFirstViews.get(i),i);
        }
    }

    public void setCloseMenuListener(CloseMenuListener listener){
        this.closeListener=listener;
    }
    public void setDropDownMenuListener(TabSelectedListener listener){
        this.menuListener=listener;
    }

    /**
     * 设置是否可点击
     * @param b
     */
    public void setTabClickable(boolean b) {
        // Even indices only, so the divider views are left untouched.
        for (int i = 0; i < tabLayout.getChildCount(); i += 2) {
            tabLayout.getChildAt(i).setClickable(b);
        }
    }

    public void setTabText(String tabText) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;//屏幕密度
        int densityDPI = displayMetrics.densityDpi;//屏幕密度dpi
        float xdpi = displayMetrics.xdpi;//x轴的dpi
        float ydpi = displayMetrics.ydpi;//y轴的dpi

        Log.d("screen","density:"+density);
        // Only the open tab's text can be changed; while closed the call has no effect.
        if (currentTabPosition == -1) return;
        int tabSize = tabTexts.size();
        // Padding is adjusted for two positions, and differs by screen density: the middle of
        // three tabs (child index 2) and the third of four (child index 4).
        if (density==2.0) {//针对某些不同密度对齐处理
            if (tabSize == 3 && currentTabPosition == 2) {//三个标签的第二个 间距需要调整
                ((TextView) tabLayout.getChildAt(currentTabPosition)).setPadding(dpToPx(22), dpToPx(12), dpToPx(18), dpToPx(12));
            } else if (tabTexts.size() == 4 && currentTabPosition == 4) {//4个标签的第三个 间距需要调整
                ((TextView) tabLayout.getChildAt(currentTabPosition)).setPadding(dpToPx(8), dpToPx(12), dpToPx(4), dpToPx(12));

            }
        }else {
            if (tabSize == 3 && currentTabPosition == 2) {//三个标签的第二个 间距需要调整
                ((TextView) tabLayout.getChildAt(currentTabPosition)).setPadding(dpToPx(20), dpToPx(12), dpToPx(20), dpToPx(12));
            } else if (tabTexts.size() == 4 && currentTabPosition == 4) {//4个标签的第三个 间距需要调整
                ((TextView) tabLayout.getChildAt(currentTabPosition)).setPadding(dpToPx(8), dpToPx(12), dpToPx(4), dpToPx(12));

            }
        }

        ((TextView) tabLayout.getChildAt(currentTabPosition)).setText(tabText);
    }
    public void setTabTextColor(int positon){
        ((TextView) tabLayout.getChildAt(positon)).setTextColor(getResources().getColor(R.color.blue_wathet_textcolor));
    }

    public interface TabSelectedListener {
        void onTabSelected(String tabText);
    }
    public interface CloseMenuListener{
        void onMenuClosed();
    }


}
