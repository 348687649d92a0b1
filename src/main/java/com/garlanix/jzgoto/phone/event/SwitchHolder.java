/*
 * Has no factory, so callers set mode (default 0) and checked (default false) directly.
 */
package com.garlanix.jzgoto.phone.event;

import com.garlanix.jzgoto.phone.base.PlaceholderBase;

public class SwitchHolder extends PlaceholderBase {
    public int mode = 0;
    public boolean checked;
}
