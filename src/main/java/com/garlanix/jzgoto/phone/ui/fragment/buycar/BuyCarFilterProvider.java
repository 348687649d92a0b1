/*
 * Declares five string getters for a buy-car filter's key, model, name, range and option.
 */
package com.garlanix.jzgoto.phone.ui.fragment.buycar;

public interface BuyCarFilterProvider {
    String getFilterKey();

    String getFilterModel();

    String getFilterName();

    String getFilterRange();

    String getFilterOption();
}
