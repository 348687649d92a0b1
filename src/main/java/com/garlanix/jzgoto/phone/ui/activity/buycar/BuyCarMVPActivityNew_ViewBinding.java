/*
 * Binds and releases the activity's flContent view. The constructor looks the view up in the given
 * root and fails if it is absent, and unbind clears it.
 */
package com.garlanix.jzgoto.phone.ui.activity.buycar;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class BuyCarMVPActivityNew_ViewBinding implements Unbinder {
  private BuyCarMVPActivityNew target;

  public BuyCarMVPActivityNew_ViewBinding(BuyCarMVPActivityNew target, View source) {
    this.target = target;

    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BuyCarMVPActivityNew target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
  }
}
