package com.garlanix.jzgoto.phone.activity.business.valuation;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garlanix.jzgoto.phone.R;

/**
 * Binds the image view by id; findRequiredView fails if the layout lacks sale_big_photo_img.
 */
public class BigPhotoAty$$ViewInjector<T extends com.garlanix.jzgoto.phone.activity.business.valuation.BigPhotoAty> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sale_big_photo_img, "field 'sale_big_photo_img'");
    target.sale_big_photo_img = finder.castView(view, R.id.sale_big_photo_img, "field 'sale_big_photo_img'");
  }

  /**
   * Clears the binding so the view is not held after reset.
   */
  @Override public void reset(T target) {
    target.sale_big_photo_img = null;
  }
}
