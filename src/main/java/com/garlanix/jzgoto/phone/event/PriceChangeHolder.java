/*
 * Pairs a CarChooseStyle from the pricechange package with an int type inside a PlaceholderBase
 * subtype.
 */
package com.garlanix.jzgoto.phone.event;

import com.garlanix.jzgoto.phone.base.PlaceholderBase;
import com.garlanix.pricechange.phone.CarChooseStyle;

public class PriceChangeHolder extends PlaceholderBase {
    /**
     * Defaults to 0; create overwrites it with whatever type is passed.
     */
    public int type = 0;
    public CarChooseStyle priceChange;

    public static PriceChangeHolder create(CarChooseStyle priceChange, int type){
        PriceChangeHolder holder = new PriceChangeHolder();
        holder.priceChange = priceChange;
        holder.type = type;
        return holder;
    }
}
