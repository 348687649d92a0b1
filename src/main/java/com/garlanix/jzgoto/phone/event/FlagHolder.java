/*
 * Defines a PlaceholderBase subtype with no fields of its own; create returns a new instance on
 * each call.
 */
package com.garlanix.jzgoto.phone.event;

import com.garlanix.jzgoto.phone.base.PlaceholderBase;

public class FlagHolder extends PlaceholderBase {

    public static FlagHolder create(boolean flag){
        return new FlagHolder();
    }
}
