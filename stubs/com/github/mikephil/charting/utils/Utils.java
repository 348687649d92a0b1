package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Stand-in for MPAndroidChart (not served by the registry): the text drawing helper. */
public class Utils {

    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        if (text == null) {
            return;
        }
        float width = paint.measureText(text);
        c.save();
        c.rotate(-angleDegrees, x, y);
        c.drawText(text, x - width * anchor.x, y + paint.getTextSize() * (1 - anchor.y), paint);
        c.restore();
    }
}
