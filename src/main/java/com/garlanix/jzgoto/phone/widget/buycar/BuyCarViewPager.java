package com.garlanix.jzgoto.phone.widget.buycar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the car detail's full-size pictures.
 */
public class BuyCarViewPager extends ViewPager {

    public BuyCarViewPager(Context context) {
        super(context);
    }

    /**
     * The attrs constructor lets layouts declare it in XML.
     */
    public BuyCarViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
