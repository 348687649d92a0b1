/*
 * Infers the soft keyboard opening or closing from changes in this layout's height and reports
 * each change to the hosting Context when it implements SoftKeyBoardDetectListener.
 */
package com.garlanix.jzgoto.phone.components.self.discover;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SoftKeyBoardDetectLinearLayout extends LinearLayout {
    /**
     * Baseline height; it stays 0 until a non-zero height arrives.
     */
    private int mOriginHeight = 0;

    public interface  SoftKeyBoardDetectListener{
        void onKeyBoardShown(boolean isShown);
    }

    public SoftKeyBoardDetectLinearLayout(Context context) {
        super(context);
    }

    public SoftKeyBoardDetectLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoftKeyBoardDetectLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (mOriginHeight == 0) {
            mOriginHeight = h;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // Only changes to or from the first measured height count as keyboard open/close
        if (mOriginHeight == h || mOriginHeight == oldh) {
            // Heights above the baseline are never reported.
            if (h > mOriginHeight || oldh > mOriginHeight) {
                return;
            }
            Context context = getContext();
            if (context instanceof SoftKeyBoardDetectListener) {
                SoftKeyBoardDetectListener listener = (SoftKeyBoardDetectListener) context;
                // For example, with a baseline of 1800, a change from 1800 to 1000 reports shown
                // and a change from 1000 to 1800 reports hidden. A change from 1000 to 900 matches
                // neither height and is ignored.
                if (h < oldh) {
                    listener.onKeyBoardShown(true);
                } else if (h > oldh) {
                    listener.onKeyBoardShown(false);
                }
            }
        }
    }


}
