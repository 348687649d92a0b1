package com.garlanix.jzgoto.phone.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Watches an input field and hands on its whole text after each change. */
public class TextInputHelper {

    /**
     * Holds no state, so one shared instance serves every field.
     */
    private static final TextInputHelper INSTANCE = new TextInputHelper();

    public static TextInputHelper getInstance() {
        return INSTANCE;
    }

    public void watch(EditText editText, final SampleTextWatcher watcher) {
        // Each call adds another listener. Watching a field twice reports every change twice.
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
            // Only this overload reaches subclasses. The other two callbacks stay empty.
            afterTextChanged(s.toString());
        }
    }

    /**
     * A VIN: 17 letters and digits without I, O and Q, its 9th character (the check character) a
     * digit or X; letters in either case.
     */
    public boolean isValidVin(String vin) {
        // Upper-casing first lets lower-case letters match. matches() needs the whole string, so
        // exactly 17 characters pass. null gives false.
        return vin != null && vin.toUpperCase().matches("[A-HJ-NPR-Z0-9]{8}[0-9X][A-HJ-NPR-Z0-9]{8}");
    }
}
