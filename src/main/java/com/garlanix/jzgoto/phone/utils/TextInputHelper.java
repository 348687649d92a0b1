package com.garlanix.jzgoto.phone.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Watches an input field and hands on its whole text after each change. */
public class TextInputHelper {

    private static final TextInputHelper INSTANCE = new TextInputHelper();

    public static TextInputHelper getInstance() {
        return INSTANCE;
    }

    public void watch(EditText editText, final SampleTextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    /** A text watcher that only needs the text after the change. */
    public abstract static class SampleTextWatcher implements TextWatcher {

        public abstract void afterTextChanged(String currentString);

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            afterTextChanged(s.toString());
        }
    }
}
