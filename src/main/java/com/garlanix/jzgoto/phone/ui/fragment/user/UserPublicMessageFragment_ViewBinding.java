/*
 * Binds UserPublicMessageFragment's two view fields with ButterKnife. The constructor finds the
 * list view and the error view by id under the given root and assigns them. findRequiredViewAsType
 * fails if either view is missing or has the wrong type. unbind clears both fields and the stored
 * fragment.
 */
package com.garlanix.jzgoto.phone.ui.fragment.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.tools.view.swipemenulistview.SwipeMenuListView;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;

public class UserPublicMessageFragment_ViewBinding implements Unbinder {
  private UserPublicMessageFragment fragment;

  public UserPublicMessageFragment_ViewBinding(UserPublicMessageFragment fragment, View source) {
    this.fragment = fragment;
    fragment.mMessageListView = Utils.findRequiredViewAsType(source, R.id.message_list_view, "field 'mMessageListView'", SwipeMenuListView.class);
    fragment.mNetErrorView = Utils.findRequiredViewAsType(source, R.id.message_list_noData, "field 'mNetErrorView'", NetErrorView.class);
  }

  @Override public void unbind() {
    UserPublicMessageFragment fragment = this.fragment;
    // A second unbind finds the fragment already cleared and throws instead of silently doing
    // nothing.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mMessageListView = null;
    fragment.mNetErrorView = null;
  }
}
