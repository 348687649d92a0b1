/*
 * ViewPager that records disallow-intercept requests and lifts them while more than one finger is
 * down, then restores them.
 */
package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MultiTouchViewPager extends ViewPager {

  private boolean disallowIntercept = false;

  public MultiTouchViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // For multi-touch events the pager may intercept for the length of this dispatch, and then the
    // earlier disallow is put back.
    if (ev.getPointerCount() > 1 && disallowIntercept) {
      requestDisallowInterceptTouchEvent(false);
      boolean handled = super.dispatchTouchEvent(ev);

      requestDisallowInterceptTouchEvent(true);
      return handled;
    } else {
      return super.dispatchTouchEvent(ev);
    }
  }

  /**
   * The value is stored so that dispatchTouchEvent knows whether it has to restore it.
   */
  @Override
  public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    this.disallowIntercept = disallowIntercept;
    super.requestDisallowInterceptTouchEvent(disallowIntercept);
  }
}
