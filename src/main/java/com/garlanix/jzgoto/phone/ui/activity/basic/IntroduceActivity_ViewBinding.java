/*
 * Fills IntroduceActivity's three view fields with views found by ID under the given root, and
 * unbind clears them again. Each lookup is required, so a layout missing one of the IDs fails
 * during binding instead of leaving a null field. Unbind may run once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.garlanix.jzgoto.phone.ui.activity.basic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class IntroduceActivity_ViewBinding implements Unbinder {
  private IntroduceActivity target;

  public IntroduceActivity_ViewBinding(IntroduceActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredView(source, R.id.ivBack, "field 'imgBack'");
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'txtTitle'", TextView.class);
    target.tv_basic = Utils.findRequiredViewAsType(source, R.id.tv_basic, "field 'tv_basic'", TextView.class);
  }

  @Override
  public void unbind() {
    IntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtTitle = null;
    target.tv_basic = null;
  }
}
