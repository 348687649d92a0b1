/*
 * Carries a title string fixed by the constructor; it can be read through either the public field
 * or getTitle.
 */
package com.garlanix.jzgoto.phone.event;

import com.garlanix.jzgoto.phone.base.PlaceholderBase;

public class TitleHolder extends PlaceholderBase {
    public String title;

    public TitleHolder(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
