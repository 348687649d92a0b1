/*
 * Carries one int type in a PlaceholderBase subtype; create sets it on a new instance, replacing
 * the default 0.
 */
package com.garlanix.jzgoto.phone.event;

import com.garlanix.jzgoto.phone.base.PlaceholderBase;

public class TypeHolder extends PlaceholderBase {
    public int type = 0;

    public static TypeHolder create(int type){
        TypeHolder holder = new TypeHolder();
        holder.type = type;
        return holder;
    }
}
