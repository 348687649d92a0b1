package com.garlanix.jzgoto.phone.widget.buycarvaluation;

import android.graphics.Canvas;

/**
 * What a {@link ChartView} draws, in the view's size: its data and paints are set up, then each
 * layer is drawn in order (base, lines, columns, pie, texts). A chart draws the layers it has;
 * the others draw nothing.
 */
public abstract class ChartDrawBean {

    /**
     * The size, in pixels, that the layers draw within. This class never sets it itself.
     */
    public int mHeight;
    public int mWidth;

    /**
     * Every step does nothing here, so a chart overrides only what it draws.
     */
    public void initShowData() {
    }

    public void initAllPaint() {
    }

    public void toDrawBase(Canvas canvas) {
    }

    public void toDrawLine(Canvas canvas) {
    }

    public void toDrawColumn(Canvas canvas) {
    }

    public void toDrawPie(Canvas canvas) {
    }

    public void toDrawText(Canvas canvas) {
    }
}
