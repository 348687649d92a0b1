/*
 * ChartDrawBean subclass that declares a private seven-value index enum and an int showType entry
 * point.
 */
package com.garlanix.jzgoto.phone.widget.buycarvaluation;

public class DrawViewSectorBean extends ChartDrawBean {

    private enum TYPE_INDEX {
        ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN
    }

    public void showType(int paramInt) {
        throw null;
    }
}
