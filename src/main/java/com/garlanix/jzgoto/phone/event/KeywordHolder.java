/*
 * Carries a search keyword fixed by the constructor; it can be read through either the public
 * field or getKeyword.
 */
package com.garlanix.jzgoto.phone.event;

import com.garlanix.jzgoto.phone.base.PlaceholderBase;

public class KeywordHolder  extends PlaceholderBase{
    public String keyword;

    public KeywordHolder(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
