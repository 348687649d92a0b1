package com.garlanix.jzgoto.phone.ui.fragment.information;

import android.widget.AbsListView;

/**
 * information scroll listener
 */

public interface InformationEvent {

    /**
     * listView相对滚动时回调
     */
    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int currentPage);

    /**
     * header绝对滚动时回调
     */
    void onHeaderScroll(boolean scroll, int relativeHeightSteps, int currentPage);

    /**
     * 滚动到指定位置回调
     *
     * @param offsetY y轴偏移量
     */
    void scrollToOffset(int offsetY);
}
