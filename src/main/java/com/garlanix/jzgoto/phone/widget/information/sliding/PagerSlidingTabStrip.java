package com.garlanix.jzgoto.phone.widget.information.sliding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tab titles above a ViewPager, one per page; a tap on a title shows its page. The host
 * hands the pager's events on to it (onPageSelected and the others), which marks the checked title.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private ViewPager pager;
    private boolean shouldExpand;
    private int checkedTextColor = Color.BLUE;
    private int textColor = Color.DKGRAY;
    private int selected;
    private int textSize;
    private Typeface typeface;
    private int typefaceStyle;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The tab row fills the strip's width, so expanded tabs can share all of it.
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Text size, typeface and expand apply only to tabs built by the next setViewPager, so set
     * them first.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
    }

    public void setCheckedTextColorResource(int colorRes) {
        checkedTextColor = getResources().getColor(colorRes);
    }

    /** The titles' text size in pixels. */
    public void setTextSize(int textSizePx) {
        textSize = textSizePx;
    }

    public void setTypeface(Typeface typeface, int style) {
        this.typeface = typeface;
        typefaceStyle = style;
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        tabsContainer.removeAllViews();
        // The pager must already have its adapter. One tab is made per page counted now, and later
        // page changes do not add tabs.
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // Padding is in raw pixels.
            tab.setPadding(24, 16, 24, 16);
            // A size of 0 keeps the TextView's default size.
            if (textSize > 0) {
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            if (typeface != null) {
                tab.setTypeface(typeface, typefaceStyle);
            }
            tab.setOnClickListener(v -> this.pager.setCurrentItem(position));
            // With expand on, width 0 and weight 1 give every tab an equal share. Otherwise each
            // tab is as wide as its title.
            LinearLayout.LayoutParams lp = shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, lp);
        }
        // Marks the title of the page the pager shows now.
        selectTab(pager.getCurrentItem());
    }

    /** Marks the title at the position as the checked one. */
    public void selectTab(int position) {
        // A position outside the tabs leaves every title in the plain color.
        selected = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == position ? checkedTextColor : textColor);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Positions past the tab count are skipped. The strip scrolls so the tab's left edge sits
        // at its left. positionOffset is not used.
        if (tabsContainer.getChildCount() > position) {
            smoothScrollTo(tabsContainer.getChildAt(position).getLeft(), 0);
        }
    }

    public void onPageSelected(int position) {
        selectTab(position);
    }

    public void onPageScrollStateChanged(int state) {
    }

    /** Tells the listener of the pager's page changes; the strip marks the shown page's title. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Needs setViewPager first, since pager is read here. Listeners are added, not replaced,
        // so each call adds two more.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        pager.addOnPageChangeListener(listener);
    }
}
