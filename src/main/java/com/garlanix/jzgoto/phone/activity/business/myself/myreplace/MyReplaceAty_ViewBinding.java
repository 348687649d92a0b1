/*
 * Copies three views from the source into the target's fields, looking each one up by id, and
 * reset clears those fields again. The target receives the swipe list and its two text views.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.myreplace;

import android.view.View;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.activity.common.ViewInjector;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.tools.view.swipemenulistview.SwipeMenuListView;

public class MyReplaceAty_ViewBinding<T extends MyReplaceAty> extends ViewInjector<T> {
  public MyReplaceAty_ViewBinding(T target, View source) { super(target, source); }
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by a cast to the declared field type, such as SwipeMenuListView for
    // xListView.
    view = finder.findRequiredView(source, R.id.myreplace_list_text, "field 'myreplace_list_text'");
    target.myreplace_list_text = finder.castView(view, R.id.myreplace_list_text, "field 'myreplace_list_text'");
    view = finder.findRequiredView(source, R.id.myreplace_text, "field 'myreplace_text'");
    target.myreplace_text = finder.castView(view, R.id.myreplace_text, "field 'myreplace_text'");
    view = finder.findRequiredView(source, R.id.myreplace_carsource_listView, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.myreplace_carsource_listView, "field 'xListView'");
  }

  @Override public void reset(T target) {
    // Sets the same three fields back to null so the target keeps no views after reset.
    target.myreplace_list_text = null;
    target.myreplace_text = null;
    target.xListView = null;
  }
}
