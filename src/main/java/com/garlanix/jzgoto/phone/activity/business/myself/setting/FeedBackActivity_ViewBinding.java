/*
 * Links FeedBackActivity's list view and input field to views found in the source, and routes
 * btn_send clicks to target.onClick through a DebouncingOnClickListener. reset clears the two view
 * fields; the click listener stays on the button.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.garlanix.jzgoto.phone.activity.common.ViewInjector;
import butterknife.internal.DebouncingOnClickListener;

import com.garlanix.jzgoto.phone.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> extends ViewInjector<T> {
  public FeedBackActivity_ViewBinding(T target, View source) { super(target, source); }

  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.mEditTextContent, "field 'mEditTextContent'");
    target.mEditTextContent = finder.castView(view, R.id.mEditTextContent, "field 'mEditTextContent'");
    view = finder.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    // The debouncing wrapper ignores repeat taps that come too close together, so one press
    // triggers one send.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the two fields are nulled.
   */
  @Override public void reset(T target) {
    target.mListView = null;
    target.mEditTextContent = null;
  }
}
