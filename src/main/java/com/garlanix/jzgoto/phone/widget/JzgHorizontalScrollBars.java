/*
 * Draws a small filled bar, 15 dp wide and 5 dp tall, at a horizontal pixel offset set from
 * outside, serving as a custom scroll thumb. A scrolling view reads the free track length from
 * getWidgetScrollWith, scales its own scroll position into that range and calls setScrollOffset,
 * which redraws the bar.
 */
package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garlanix.jzgoto.phone.R;

public class JzgHorizontalScrollBars extends View {

    private float viewWidth;
    /**
     * Width of the bar in dp; it is converted to pixels on every draw and every track query.
     */
    private float barWidthDp =15;
    private float scrollOffset;
    private Paint paint;

    private Context context;

    public JzgHorizontalScrollBars(Context context) {
        this(context, null);
    }

    public JzgHorizontalScrollBars(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JzgHorizontalScrollBars(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initPaint();
    }


    /**
     * At density 2.0, 15 dp gives 15*2+0.5 = 30.5, which is truncated to 30.
     */
    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
    //初始化画笔
    private void initPaint() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.color_back_blue));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    public void setScrollOffset(float scrollOffset){
        this.scrollOffset=scrollOffset;
        invalidate();
    }
    /**
     * Range the bar's left edge can travel: measured width minus bar width, e.g. 100 - 30 = 70 px.
     */
    public float getWidgetScrollWith(){
        return this.viewWidth-dp2px(context, barWidthDp);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the left edge moves; the width and the 5 dp height stay fixed.
        canvas.drawRect(new RectF(scrollOffset,0,scrollOffset+dp2px(context, barWidthDp), dp2px(context,5)),paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
    }
}
