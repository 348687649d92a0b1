/*
 * News tab that requests list items with zxtype "2" and reports PAGE_TAB2's fragment id as its
 * page.
 */
package com.garlanix.jzgoto.phone.ui.fragment.information;

import com.garlanix.jzgoto.phone.ui.adapter.information.PageAdapterTab;

public class ChooseCarFragment extends NewsBaseFragment {

    @Override
    public String getZxType() {
        return zxType2;
    }

    @Override
    public int getFragmentId() {
        return PageAdapterTab.PAGE_TAB2.fragmentId;
    }
}
