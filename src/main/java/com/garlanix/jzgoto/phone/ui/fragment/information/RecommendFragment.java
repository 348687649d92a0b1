/*
 * News tab that requests list items with zxtype "1" and reports PAGE_TAB1's fragment id as its
 * page number.
 */
package com.garlanix.jzgoto.phone.ui.fragment.information;

import com.garlanix.jzgoto.phone.ui.adapter.information.PageAdapterTab;

/**
 * 推荐
 */

public class RecommendFragment extends NewsBaseFragment {


    @Override
    public String getZxType() {
        return zxType1;
    }

    @Override
    public int getFragmentId() {
        return PageAdapterTab.PAGE_TAB1.fragmentId;
    }

}
