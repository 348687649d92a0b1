package com.garlanix.jzgoto.phone;

/**
 * The attribute sets that the app's own widgets read from their layouts (R.styleable).
 */
public final class StyleableAttrs {

    /**
     * Each field refers to the same array as its R.styleable entry, not a copy.
     */
    public static final int[] DropDownMenu = R.styleable.DropDownMenu;

    public static final int[] MenuItemView = R.styleable.MenuItemView;

    public static final int[] DoughnutChartView = R.styleable.DoughnutChartView;

    /**
     * Holds constants only; never instantiated.
     */
    private StyleableAttrs() {
    }
}
