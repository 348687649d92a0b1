package com.garlanix.jzgoto.phone.global;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.utils.TimeUtils;

/**
 * Shows the separators of a row's info line in a light colour.
 */
public class SeparatorSpanBuilder {

    private final int separatorColor;

    public SeparatorSpanBuilder(Context context) {
        separatorColor = context.getResources().getColor(R.color.text_item_lightgrey);
    }

    public SpannableString applySeparators(String text) {
        SpannableString span = new SpannableString(text);
        int from = 0;
        int at;
        // Each separator gets its own span. The search resumes after the separator just marked, so
        // matches never overlap.
        while ((at = text.indexOf(TimeUtils.SEPARATOR, from)) >= 0) {
            from = at + TimeUtils.SEPARATOR.length();
            span.setSpan(new ForegroundColorSpan(separatorColor), at, from, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
