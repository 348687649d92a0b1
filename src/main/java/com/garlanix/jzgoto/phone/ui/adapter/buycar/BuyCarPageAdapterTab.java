/*
 * Lists the pages of the buy-car pager, pairing each tab index with the fragment class to create
 * and the string resource for its title. fromTabIndex maps a pager position back to its tab by a
 * linear scan over values() and returns null for an index that no tab has.
 */
package com.garlanix.jzgoto.phone.ui.adapter.buycar;

import androidx.fragment.app.Fragment;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.ui.fragment.buycar.MarketCarSourceFragment;
import com.garlanix.jzgoto.phone.ui.fragment.buycar.New2SecondH5Fragment;

public enum BuyCarPageAdapterTab {
    PAGE_TAB1(0, MarketCarSourceFragment.class, R.string.page_rzcy),

    PAGE_TAB2(1, New2SecondH5Fragment.class, R.string.page_scend_car);

    public final int tabIndex;

    public final Class<? extends Fragment> clazz;

    public final int resId;

    public final int fragmentId;

    private BuyCarPageAdapterTab(int tabIndex,
                                 Class<? extends Fragment> clazz,
                                 int resId) {
        this.tabIndex = tabIndex;
        this.clazz = clazz;
        this.resId = resId;
        // fragmentId just mirrors tabIndex; both are 0 and 1 for the two tabs.
        this.fragmentId = tabIndex;
    }



    /**
     * 根据index返回tab对象
     */
    public static final BuyCarPageAdapterTab fromTabIndex(int index) {
          for (BuyCarPageAdapterTab type : BuyCarPageAdapterTab.values()) {
              if (type.tabIndex == index) return type;
          }

          return null;
    }


}
