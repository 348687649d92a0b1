/*
 * Pairs a CityChooseData with an int type inside a PlaceholderBase subtype, both set together
 * through create on a fresh instance.
 */
package com.garlanix.jzgoto.phone.event;

import com.garlanix.jzgoto.phone.base.PlaceholderBase;
import com.garlanix.jzgoto.phone.model.user.CityChooseData;

public class CityChooseHolder extends PlaceholderBase {
    /**
     * Starts at 0, but create always overwrites it with the passed type.
     */
    public int type = 0;
    public CityChooseData city;

    public static CityChooseHolder create(CityChooseData city, int type){
        CityChooseHolder holder = new CityChooseHolder();
        holder.city = city;
        holder.type = type;
        return holder;
    }
}
