/*
 * Butter Knife binding for MineActivity: the constructor finds flContent in the source view and
 * fails if it is missing or is not a FrameLayout, and unbind clears that field again.
 */
package com.garlanix.jzgoto.phone.ui.activity.user;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;

  public MineActivity_ViewBinding(MineActivity target, View source) {
    this.target = target;

    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MineActivity target = this.target;
    // Only one unbind is allowed, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
  }
}
