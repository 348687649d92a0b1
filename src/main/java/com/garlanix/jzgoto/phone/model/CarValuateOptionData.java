package com.garlanix.jzgoto.phone.model;

import com.garlanix.pricechange.phone.CarChooseStyle;

import java.io.Serializable;

/**
 * The valuation options saved between visits; the chosen style is read directly.
 */
public class CarValuateOptionData implements Serializable {

    /**
     * Serializing this object needs mCarChooseStyle to be Serializable or null.
     */
    public CarChooseStyle mCarChooseStyle;
}
