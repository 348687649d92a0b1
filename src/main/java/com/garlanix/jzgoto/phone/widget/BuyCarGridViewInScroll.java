/*
 * Makes a GridView show all its rows inside a scroll container by measuring it with an almost
 * unbounded AT_MOST height.
 */
package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class BuyCarGridViewInScroll  extends GridView{
	
	public BuyCarGridViewInScroll(Context context) {
		super(context);
	}
	
	public BuyCarGridViewInScroll(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	
	public BuyCarGridViewInScroll(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
		// Measure with the largest possible height so every item is shown inside a scroll container
		int heightSpec = View.MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);

		// MAX_VALUE >> 2 is 536870911, the largest size that fits in the 30 bits a MeasureSpec
		// keeps for size, because the top two bits hold the mode.
		super.onMeasure(widthMeasureSpec, heightSpec);	
	}  
}
