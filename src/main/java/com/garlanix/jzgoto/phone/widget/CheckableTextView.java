/*
 * TextView that keeps a checked flag and adds the platform's state_checked to its drawable state,
 * so state-list backgrounds and text colors can show whether it is selected. setChecked refreshes
 * the drawable state only when the value actually changes, and toggle flips the flag through it.
 */
package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可勾选的 TextView
 */
public class CheckableTextView extends AppCompatTextView implements
    Checkable {

  protected static final int[] CHECKED_STATE_SET = {
      android.R.attr.state_checked
  };

  boolean checked = false;

  public CheckableTextView(Context context, AttributeSet attrs) {
    super(context, attrs);

  }

  @Override
  public boolean isChecked() {
    return this.checked;
  }

  @Override
  protected int[] onCreateDrawableState(int extraSpace) {
    // Asks for one extra slot so that mergeDrawableStates has room for the checked state.
    final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
    if (isChecked()) {
      mergeDrawableStates(drawableState, CHECKED_STATE_SET);
    }
    return drawableState;
  }

  @Override

  public void setChecked(boolean flag) {

    if (checked == flag) {
      return;
    }
    checked = flag;
    refreshDrawableState();
  }

  @Override
  public void toggle() {
    setChecked(!checked);

  }
}
