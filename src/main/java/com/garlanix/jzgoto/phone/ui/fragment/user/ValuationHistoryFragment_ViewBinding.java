/*
 * Binds ValuationHistoryFragment's two view fields with ButterKnife. The constructor finds the
 * history list and the error view by id under the given root and assigns them.
 * findRequiredViewAsType fails if either view is missing or has the wrong type. unbind clears both
 * fields and the stored fragment.
 */
package com.garlanix.jzgoto.phone.ui.fragment.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.tools.view.swipemenulistview.SwipeMenuListView;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;

public class ValuationHistoryFragment_ViewBinding implements Unbinder {
  private ValuationHistoryFragment fragment;

  public ValuationHistoryFragment_ViewBinding(ValuationHistoryFragment fragment, View source) {
    this.fragment = fragment;
    fragment.mListView = Utils.findRequiredViewAsType(source, R.id.valuation_history_listView, "field 'mListView'", SwipeMenuListView.class);
    fragment.mNetErrorView = Utils.findRequiredViewAsType(source, R.id.valuation_history_errorView, "field 'mNetErrorView'", NetErrorView.class);
  }

  @Override public void unbind() {
    ValuationHistoryFragment fragment = this.fragment;
    // A second unbind finds the fragment already cleared and throws instead of silently doing
    // nothing.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mListView = null;
    fragment.mNetErrorView = null;
  }
}
