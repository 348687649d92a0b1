/*
 * ChartView subclass that holds an optional sector bean; setShowType hands the requested display
 * type to that bean.
 */
package com.garlanix.jzgoto.phone.widget.buycarvaluation;

import android.content.Context;
import android.util.AttributeSet;

public class DrawViewSectorView extends ChartView {

    private DrawViewSectorBean sectorBean;

    public DrawViewSectorView(Context context) {
        super(context);
    }

    public DrawViewSectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawViewSectorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setShowType(int type) {
        DrawViewSectorBean sectorBean = this.sectorBean;
        // The type is forwarded only when a bean is present; with no bean the call does nothing.
        if (null != sectorBean) {
            sectorBean.showType(type);
            throw null;
        }
    }
}
