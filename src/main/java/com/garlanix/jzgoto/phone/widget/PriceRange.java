package com.garlanix.jzgoto.phone.widget;

/**
 * The low, middle and high price of one condition level, in ten thousands.
 */
public class PriceRange {

    private final String low;
    private final String mid;
    private final String high;

    /**
     * Kept as given, as strings, with no parsing or checks.
     */
    public PriceRange(String low, String mid, String high) {
        this.low = low;
        this.mid = mid;
        this.high = high;
    }

    public String getLow() {
        return low;
    }

    public String getMid() {
        return mid;
    }

    public String getHigh() {
        return high;
    }
}
