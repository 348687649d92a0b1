/*
 * Carries a single int code in a PlaceholderBase subtype, set through create on a fresh instance.
 */
package com.garlanix.jzgoto.phone.event;

import com.garlanix.jzgoto.phone.base.PlaceholderBase;

public class CodeHolder extends PlaceholderBase {
    public int code = 0;

    public static CodeHolder create(int code){
        CodeHolder holder = new CodeHolder();
        holder.code = code;
        return holder;
    }
}
