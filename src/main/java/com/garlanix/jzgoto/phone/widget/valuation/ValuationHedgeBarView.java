/*
 * Chart view that keeps ChartView's drawing and adds a private helper that builds year labels for
 * the bottom of the chart.
 */
package com.garlanix.jzgoto.phone.widget.valuation;

import android.content.Context;
import android.util.AttributeSet;

import com.garlanix.jzgoto.phone.widget.buycarvaluation.ChartView;

import java.util.Calendar;

public class ValuationHedgeBarView extends ChartView {
    public ValuationHedgeBarView(Context context) {
        super(context);
    }

    public ValuationHedgeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ValuationHedgeBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    // Labels for the five years following the current one
    private String[] getBottomYears() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        String[] arrayOfYear = new String[5];
        for (int i = 0; i < arrayOfYear.length; i++) {
            // For a current year Y, index 0 holds Y+1 and index 4 holds Y+5, each followed by the
            // 年 suffix.
            arrayOfYear[i] = Integer.toString(currentYear + i + 1) + "年";
        }
        return arrayOfYear;
    }

}
