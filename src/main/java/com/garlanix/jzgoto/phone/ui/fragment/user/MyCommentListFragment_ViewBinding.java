/*
 * Connects MyCommentListFragment's two view fields to views found by id in the given layout, and
 * clears them again on unbind. The constructor requires comment_list and information_errorView to
 * exist with the stated types.
 */
package com.garlanix.jzgoto.phone.ui.fragment.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;
import com.garlanix.jzgoto.phone.widget.information.refreash.PullToRefreshListView;

public class MyCommentListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is held until unbind and then set to null.
   */
  private MyCommentListFragment target;

  public MyCommentListFragment_ViewBinding(MyCommentListFragment target, View source) {
    this.target = target;

    target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", PullToRefreshListView.class);
    target.informationErrorView = Utils.findRequiredViewAsType(source, R.id.information_errorView, "field 'informationErrorView'", NetErrorView.class);
  }

  @Override
  public void unbind() {
    MyCommentListFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentList = null;
    target.informationErrorView = null;
  }
}
