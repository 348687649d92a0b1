/*
 * Declares a single callback, initShowData, which takes no arguments and returns nothing.
 */
package com.garlanix.jzgoto.phone.widget.buycarvaluation;

public interface ChartDataSource {
    void initShowData();
}
