package com.github.mikephil.charting.utils;

/** Stand-in for MPAndroidChart (not served by the registry): maps values to pixels of the view port. */
public class Transformer {
    private final ViewPortHandler handler;
    private float minX, maxX, minY, maxY;

    public Transformer(ViewPortHandler handler) {
        this.handler = handler;
    }

    public void prepare(float minX, float maxX, float minY, float maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    public float pixelX(float x) {
        float range = maxX - minX == 0 ? 1 : maxX - minX;
        return handler.content.left + (x - minX) / range * handler.content.width();
    }

    public float pixelY(float y) {
        float range = maxY - minY == 0 ? 1 : maxY - minY;
        return handler.content.bottom - (y - minY) / range * handler.content.height();
    }
}
