/*
 * Binds AdDialog's four view fields and routes clicks on the submit and close views to
 * onViewClicked. The constructor looks each view up in source and fails if a required one is
 * absent. It keeps the two clickable views so unbind can remove their listeners. unbind then
 * clears every field and may run only once.
 */
package com.garlanix.jzgoto.phone.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garlanix.jzgoto.phone.R;

public class AdDialog_ViewBinding implements Unbinder {
  private AdDialog target;

  /**
   * Held only so unbind can detach the listeners set on these views.
   */
  private View txtSubmitView;
  private View imgCloseView;


  public AdDialog_ViewBinding(final AdDialog target, View source) {
    this.target = target;
    View view;
    // A required lookup throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time rather than later.
    target.ad_img = Utils.findRequiredViewAsType(source, R.id.ad_img, "field 'ad_img'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onViewClicked'");
    target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
    this.txtSubmitView = view;
    // The debouncing listener drops a click that comes right after another, so a double tap does
    // not open the web view twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    this.imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdDialog target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ad_img = null;
    target.txtSubmit = null;
    target.relTop = null;
    target.imgClose = null;

    // Removing the listeners drops the anonymous classes that still point at the dialog.
    txtSubmitView.setOnClickListener(null);
    txtSubmitView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;

  }
}
