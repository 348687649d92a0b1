package com.garlanix.jzgoto.phone.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Input rules of the sell-car forms' fields: no spaces or emoji, and a mileage with at most two
 * decimals.
 */
public class InputUtils {

    public static void setInputFilter(EditText editText) {
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            CharSequence typed = source.subSequence(start, end);
            // Returning "" drops the whole typed chunk, so a paste with one space is refused
            // entirely; null keeps it.
            return typed.toString().contains(" ") || EmojiFilter.containsEmoji(typed) ? "" : null;
        }});
    }

    /** "3.456" is cut back to "3.45". */
    public static void addDecimalLimit(final EditText editText, Context context) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int dot = s.toString().indexOf('.');
                // Counts the characters after the first dot, e.g. "3.456" has 3.
                if (dot >= 0 && s.length() - dot - 1 > 2) {
                    // The delete fires this watcher again; on that pass two decimals remain and
                    // nothing more is cut.
                    s.delete(dot + 3, s.length());
                }
            }
        });
    }
}
