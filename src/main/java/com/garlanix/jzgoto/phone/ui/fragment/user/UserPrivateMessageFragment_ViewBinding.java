/*
 * Connects UserPrivateMessageFragment's message list and error-view fields to views found by id in
 * the given layout. The constructor requires message_list_view and message_list_noData to exist
 * with the stated types. unbind nulls both fields and drops the fragment.
 */
package com.garlanix.jzgoto.phone.ui.fragment.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.tools.view.swipemenulistview.SwipeMenuListView;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;

public class UserPrivateMessageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null.
   */
  private UserPrivateMessageFragment target;

  public UserPrivateMessageFragment_ViewBinding(UserPrivateMessageFragment target, View source) {
    this.target = target;

    target.mMessageListView = Utils.findRequiredViewAsType(source, R.id.message_list_view, "field 'mMessageListView'", SwipeMenuListView.class);
    target.mNetErrorView = Utils.findRequiredViewAsType(source, R.id.message_list_noData, "field 'mNetErrorView'", NetErrorView.class);
  }

  @Override
  public void unbind() {
    UserPrivateMessageFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageListView = null;
    target.mNetErrorView = null;
  }
}
