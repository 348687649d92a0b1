/*
 * Draws an image span whose drawable is vertically centred on the text's font box instead of
 * sitting on the baseline.
 */
package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        //获得Drawable布局信息
        Drawable drawable = getDrawable();
        //获得画笔的尺寸相关信息
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        //绘图
        int middle = (y + fm.descent + y + fm.ascent) / 2;
        int drawableHalfHeight = drawable.getBounds().bottom / 2;
        // The centre is the midpoint of ascent and descent around baseline y, minus half the
        // drawable height. For example, y=100, ascent=-30 and descent=8 give a middle of 89, so a
        // 40px drawable is drawn from 69.
        int transY = middle - drawableHalfHeight;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
