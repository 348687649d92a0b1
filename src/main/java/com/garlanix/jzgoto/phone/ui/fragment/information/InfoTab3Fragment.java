/*
 * Supplies the third information tab's identity to NewsBaseFragment: the zxType3 value, the
 * TAB3_TAG tag and the fragment id from PageAdapterTab.PAGE_TAB3.
 */
package com.garlanix.jzgoto.phone.ui.fragment.information;

import com.garlanix.jzgoto.phone.ui.adapter.information.PageAdapterTab;

public class InfoTab3Fragment extends NewsBaseFragment {


    @Override
    public String getZxType() {
        return zxType3;
    }

    @Override
    public String getFragmentTag() {
        return TAB3_TAG;
    }

    @Override
    public int getFragmentId() {
        return PageAdapterTab.PAGE_TAB3.fragmentId;
    }
}
