/*
 * Fills and clears BigPhotoAty's image field: inject finds the required view by id and casts it
 * into the field, and reset sets the field back to null.
 */
package com.garlanix.jzgoto.phone.activity.business.valuation;

import android.view.View;
import android.widget.ImageView;

import com.garlanix.jzgoto.phone.activity.common.ViewInjector;

import com.garlanix.jzgoto.phone.R;

public class BigPhotoAty_ViewBinding<T extends com.garlanix.jzgoto.phone.activity.business.valuation.BigPhotoAty> extends ViewInjector<T> {
  public BigPhotoAty_ViewBinding(T target, View source) { super(target, source); }
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    // The quoted description names the field in the error raised if the view is absent.
    view = finder.findRequiredView(source, R.id.sale_big_photo_img, "field 'sale_big_photo_img'");
    target.sale_big_photo_img = finder.castView(view, R.id.sale_big_photo_img, "field 'sale_big_photo_img'");
  }

  @Override public void reset(T target) {
    target.sale_big_photo_img = null;
  }
}
