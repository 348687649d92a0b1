/*
 * News tab that requests list items with zxtype "4" and reports PAGE_TAB4's fragment id as its
 * page.
 */
package com.garlanix.jzgoto.phone.ui.fragment.information;

import com.garlanix.jzgoto.phone.ui.adapter.information.PageAdapterTab;

public class InterestingFragment extends NewsBaseFragment {

    @Override
    public String getZxType() {
        return zxType4;
    }

    @Override
    public int getFragmentId() {
        return PageAdapterTab.PAGE_TAB4.fragmentId;
    }
}
