/*
 * Base activity that installs the swipe-back layout with its gesture off, clears the window
 * background, and watches whether the soft keyboard is up by comparing the visible window area
 * with the decor height. A back key release finishes the screen with a backward animation unless
 * the keyboard is up. Starting another activity for a result plays the forward animation.
 */
package com.garlanix.jzgoto.phone.base;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

import com.garlanix.jzgoto.phone.R;
import secondcar.jzg.jzglib.utils.LogUtils;

/**
 * 侧滑返回基类
 */
public abstract class SwipeBackActivity extends AppCompatActivity {

    private SwipeBackLayout swipeBackLayout;

    /**
     * Updated on every global layout pass of the decor view; read by onKeyUp.
     */
    private boolean keyboardShown = false;

    private void listenKeyboardVisibility() {
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        decorView.getWindowVisibleDisplayFrame(r);
                        // The keyboard counts as shown when the visible frame is under 80% of the
                        // decor height: 1000 of 1920 pixels (0.52) means shown, 1800 of 1920
                        // (0.94) means not shown.
                        keyboardShown = (r.bottom - r.top) / (double) decorView.getHeight() < 0.8;
                    }
                });
    }

    protected boolean isKeyboardShown() {
        return keyboardShown;
    }

    public void exitWithAnimation() {
        finish();
        // The backward transition is set right after finish so the closing screen animates out.
        overridePendingTransition(R.anim.tran_last_enter, R.anim.tran_last_exit);
    }

    protected void setSwipeEnabled(boolean gestureEnabled) {
        // Valid only after onCreate has assigned swipeBackLayout.
        swipeBackLayout.setEnableGesture(gestureEnabled);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears both the window and decor backgrounds; the swipe layout then applies the theme's
        // window background to the decor's child view.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getWindow().getDecorView().setBackgroundDrawable(null);
        swipeBackLayout = (SwipeBackLayout)
                LayoutInflater.from(this).inflate(R.layout.common_activity_base_swipeback_layout, null);
        swipeBackLayout.attachToActivity(this);
        setSwipeEnabled(false);
        listenKeyboardVisibility();
        LogUtils.log("activity", "当前activity" + this.getClass().getName());
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // With the keyboard up, the back release falls through to the default handling; otherwise
        // it finishes with the animation and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isKeyboardShown()) {
            } else {
                exitWithAnimation();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    public void setGone(View view) {
        view.setVisibility(View.GONE);
    }

    public void setVisibility(View view) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
    }
}
