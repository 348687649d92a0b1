package com.garlanix.jzgoto.phone.widget.buycarvaluation;

/**
 * Declares an empty interface with no members, which ChartView implements.
 */
public interface ChartHost {
}
