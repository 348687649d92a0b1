/*
 * Bar chart view that adds nothing to ChartView; each constructor passes its context, attributes
 * and default style straight to the matching parent constructor.
 */
package com.garlanix.jzgoto.phone.widget.buycarvaluation;

import android.content.Context;
import android.util.AttributeSet;

public class DrawViewNearCityBarChartView extends ChartView {

    public DrawViewNearCityBarChartView(Context context) {
        super(context);
    }

    public DrawViewNearCityBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawViewNearCityBarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
