/*
 * News tab that requests list items with zxtype "5" and reports PAGE_TAB5's fragment id as its
 * page.
 */
package com.garlanix.jzgoto.phone.ui.fragment.information;

import com.garlanix.jzgoto.phone.ui.adapter.information.PageAdapterTab;

public class HedgeRatioFragment extends NewsBaseFragment {
    @Override
    public String getZxType() {
        return zxType5;
    }


    @Override
    public int getFragmentId() {
        return PageAdapterTab.PAGE_TAB5.fragmentId;
    }
}
