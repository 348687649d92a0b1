package com.garlanix.jzgoto.phone.widget.scrolltag;

import android.content.Context;
import android.widget.LinearLayout;

/** The row of tags inside a HorizontalScrollTagView. */
public class TagLayout extends LinearLayout {

    public TagLayout(Context context) {
        super(context);
        // Horizontal, so the tags lie in one row.
        setOrientation(HORIZONTAL);
    }
}
