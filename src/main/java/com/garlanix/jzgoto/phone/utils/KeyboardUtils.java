package com.garlanix.jzgoto.phone.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells a screen when the soft keyboard comes up or goes away, from the height its window shows.
 */
public class KeyboardUtils {

    public interface KeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int navHeight);
    }

    public static void addListener(Activity activity, final KeyboardListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            // The last state reported, so the listener is called only on a change.
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decorView.getWindowVisibleDisplayFrame(visible);
                // The window's height below the visible frame: the keyboard, or only the
                // navigation bar.
                int hidden = decorView.getHeight() - visible.bottom;
                // More than a quarter counts as the keyboard, e.g. 600 of 2000 px is shown; a 120
                // px navigation bar is not.
                boolean nowShown = hidden > decorView.getHeight() / 4;
                if (nowShown != shown) {
                    shown = nowShown;
                    if (shown) {
                        listener.onKeyboardShown(hidden);
                    } else {
                        // The height is then what stays covered, such as the navigation bar.
                        listener.onKeyboardHidden(hidden);
                    }
                }
            }
        });
    }

    /** Hides the soft keyboard and clears the field's focus when the root is touched outside the field. */
    public static void autoHideKeyboard(View root, final android.widget.EditText editText) {
        root.setOnTouchListener((v, event) -> {
            if (event.getAction() == android.view.MotionEvent.ACTION_DOWN && editText.hasFocus()) {
                Rect rect = new Rect();
                editText.getGlobalVisibleRect(rect);
                if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    ((android.view.inputmethod.InputMethodManager) v.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    editText.clearFocus();
                }
            }
            // False lets the touch still reach the root's other handling.
            return false;
        });
    }
}
