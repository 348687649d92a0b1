/*
 * ViewPager whose height follows a cached per-page height instead of its parent's constraint.
 * onMeasure uses the height stored for currentPosition when the cache holds enough entries.
 * Otherwise it measures each child with unbounded height, caches the result by child index, and
 * uses the last value. updateHeight switches the current page and writes its cached height into
 * the layout params, which requests a new layout.
 */
package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * 能在scrollview或者nestedscrollview中滑动复用的viewpager
 */

public class InScrollViewPager extends ViewPager {

    private int currentPosition;//当前位置
    private Map<Integer,Integer> childHeights=new HashMap<>(4);//页面视图高度

    public InScrollViewPager(Context context) {
        super(context);
    }

    public InScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
    public void recordChildHeight(int pagePosition,int height){
        childHeights.put(pagePosition,height);
    }

    /**
     * 需要重新从缓存的map中获取高度，并且刷新布局
     * @param positon
     */
    public void updateHeight(int positon) {
        currentPosition=positon;
        MarginLayoutParams params= (MarginLayoutParams) getLayoutParams();
        // The map's size is treated as the count of recorded pages, so position p is used only
        // when more than p entries exist. For example, with heights for pages 0 to 2,
        // updateHeight(1) sets the height to page 1's value.
        if (childHeights.size()>currentPosition){
            if (params!=null){
                params.height=childHeights.get(positon);
            }else {
                params=new MarginLayoutParams(LayoutParams.MATCH_PARENT,childHeights.get(positon));
            }
            setLayoutParams(params);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        childHeights.size();
        int height = 0;
        if (childHeights.size()>currentPosition){
            height = childHeights.get(currentPosition);
        }else {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0,
                        MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                height = h;
                recordChildHeight(i,h);
            }
        }
        // EXACTLY forces the pager to the chosen height whatever the parent offered.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
