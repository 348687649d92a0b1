/*
 * ButterKnife binder that sets the four tab TextViews of NewValuationBuyCarRecommendView from a
 * source view by id. A missing view or one of the wrong type makes it fail with the field name.
 * unbind clears the fields and throws if it is called a second time.
 */
package com.garlanix.jzgoto.phone.widget.newbuycarvaluation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class NewValuationBuyCarRecommendView_ViewBinding implements Unbinder {
  private NewValuationBuyCarRecommendView target;

  public NewValuationBuyCarRecommendView_ViewBinding(NewValuationBuyCarRecommendView target,
      View source) {
    this.target = target;

    target.tvNewcar = Utils.findRequiredViewAsType(source, R.id.tv_newcar, "field 'tvNewcar'", TextView.class);
    target.viewNewcar = Utils.findRequiredViewAsType(source, R.id.view_newcar, "field 'viewNewcar'", TextView.class);
    target.tvOldcar = Utils.findRequiredViewAsType(source, R.id.tv_oldcar, "field 'tvOldcar'", TextView.class);
    target.viewOldcar = Utils.findRequiredViewAsType(source, R.id.view_oldcar, "field 'viewOldcar'", TextView.class);
  }

  @Override
  public void unbind() {
    NewValuationBuyCarRecommendView target = this.target;
    // target is nulled on the first unbind, so a second call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewcar = null;
    target.viewNewcar = null;
    target.tvOldcar = null;
    target.viewOldcar = null;
  }
}
