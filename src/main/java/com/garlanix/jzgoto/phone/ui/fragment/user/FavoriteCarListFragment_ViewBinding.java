/*
 * Binds and releases the view fields of FavoriteCarListFragment following the ButterKnife Unbinder
 * contract. The constructor looks up four views by id in the given source view and assigns them to
 * the fragment's fields. Unbind nulls those fields and the stored target, so it can succeed only
 * once.
 */
package com.garlanix.jzgoto.phone.ui.fragment.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.tools.view.swipemenulistview.SwipeMenuListView;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;

public class FavoriteCarListFragment_ViewBinding implements Unbinder {
  private FavoriteCarListFragment target;

  public FavoriteCarListFragment_ViewBinding(FavoriteCarListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.mFavoriteListView = Utils.findRequiredViewAsType(source, R.id.favorite_car_list_view, "field 'mFavoriteListView'", SwipeMenuListView.class);
    target.mExpiredListView = Utils.findRequiredViewAsType(source, R.id.favorite_expired_car_list_view, "field 'mExpiredListView'", SwipeMenuListView.class);
    // This lookup has no type check, so the container is held as a plain View.
    target.mExpiredContainer = Utils.findRequiredView(source, R.id.favorite_expired_car_container, "field 'mExpiredContainer'");
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.favorite_expired_error_View, "field 'mErrorView'", NetErrorView.class);
  }

  @Override
  public void unbind() {
    FavoriteCarListFragment target = this.target;
    // A second unbind finds target null and fails rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFavoriteListView = null;
    target.mExpiredListView = null;
    target.mExpiredContainer = null;
    target.mErrorView = null;
  }
}
