/*
 * Binds the fragment's four @BindView fields by looking up each id in the source view as a
 * required view of the expected type. unbind nulls them again.
 */
package com.garlanix.jzgoto.phone.ui.fragment.buycar;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.DropDownMenu;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;

public class MarketCarSourceFragment_ViewBinding implements Unbinder {
  private MarketCarSourceFragment target;

  public MarketCarSourceFragment_ViewBinding(MarketCarSourceFragment target, View source) {
    this.target = target;

    target.mXRecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'mXRecyclerview'", XRecyclerView.class);
    target.errLayout = Utils.findRequiredViewAsType(source, R.id.err_layout, "field 'errLayout'", NetErrorView.class);
    target.containeLinear = Utils.findRequiredViewAsType(source, R.id.containe, "field 'containeLinear'", LinearLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    MarketCarSourceFragment target = this.target;
    // A second unbind call throws, because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerview = null;
    target.errLayout = null;
    target.containeLinear = null;
    target.dropDownMenu = null;
  }
}
