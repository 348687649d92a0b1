/*
 * Lists the five pages of the information pager in order. Each one ties a position to the fragment
 * class built for it and the string resource used as its title. fromTabIndex finds a tab by a
 * linear scan and returns null when no tab has that index; getPageTitle checks for that null.
 */
package com.garlanix.jzgoto.phone.ui.adapter.information;

import androidx.fragment.app.Fragment;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.ui.fragment.information.ChooseCarFragment;
import com.garlanix.jzgoto.phone.ui.fragment.information.HedgeRatioFragment;
import com.garlanix.jzgoto.phone.ui.fragment.information.InfoTab3Fragment;
import com.garlanix.jzgoto.phone.ui.fragment.information.InterestingFragment;
import com.garlanix.jzgoto.phone.ui.fragment.information.RecommendFragment;

public enum PageAdapterTab
{
    PAGE_TAB1(0, RecommendFragment.class, R.string.page_recommend ),
    PAGE_TAB2(1,ChooseCarFragment.class, R.string.page_choose_car),
    PAGE_TAB3(2, InfoTab3Fragment.class,R.string.page_use_car),
    PAGE_TAB4(3, InterestingFragment.class,R.string.page_intersting_news),
    PAGE_TAB5(4, HedgeRatioFragment.class,R.string.page_hedge_ratio)
    ;

    public final int tabIndex;
    /**
     * Always equal to tabIndex, as the constructor copies it.
     */
    public final int fragmentId;
    public final int resId;
    public final Class<? extends Fragment> clazz;

    private PageAdapterTab(int tabIndex,Class<? extends Fragment> clazz, int resId) {
        this.tabIndex = tabIndex;
        this.clazz = clazz;
        this.resId = resId;
        this.fragmentId = tabIndex;
    }

    /**
     * A linear scan is enough for five entries; an index outside 0 to 4 returns null.
     */
    public final static PageAdapterTab fromTabIndex(final int tabIndex) {
        for (final PageAdapterTab tab : values()) {
            if (tab.tabIndex == tabIndex) {
                return tab;
            }
        }
        return null;
    }

}
