/*
 * Carries one ChooseStyleMakeModel inside a PlaceholderBase subtype; create returns a new holder
 * on each call with the model stored exactly as given, null included.
 */
package com.garlanix.jzgoto.phone.event;

import com.garlanix.jzgoto.phone.base.PlaceholderBase;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleMakeModel;

public class ChooseStyleHolder extends PlaceholderBase {
    public ChooseStyleMakeModel makeModel;

    public static ChooseStyleHolder create(ChooseStyleMakeModel makeModel){
        ChooseStyleHolder holder = new ChooseStyleHolder();
        holder.makeModel = makeModel;
        return holder;
    }
}
