/*
 * Fills the three view fields of a MyCarActivity from a source view, then clears them again.
 * inject looks up each id as a required view and casts it to the field's type, and reset sets the
 * same three fields to null.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.mycar;

import android.view.View;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.activity.common.ViewInjector;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.tools.view.swipemenulistview.SwipeMenuListView;

public class MyCarActivity_ViewBinding<T extends MyCarActivity> extends ViewInjector<T> {
  public MyCarActivity_ViewBinding(T target, View source) { super(target, source); }

  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mycar_text, "field 'mycar_text'");
    target.mycar_text = finder.castView(view, R.id.mycar_text, "field 'mycar_text'");
    view = finder.findRequiredView(source, R.id.mycar_listview, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.mycar_listview, "field 'xListView'");
    view = finder.findRequiredView(source, R.id.mycar_list_text, "field 'mycar_list_text'");
    target.mycar_list_text = finder.castView(view, R.id.mycar_list_text, "field 'mycar_list_text'");
  }

  /**
   * After reset the activity's view fields are null, so they may be used only before reset or
   * after another inject.
   */
  @Override public void reset(T target) {
    target.mycar_text = null;
    target.xListView = null;
    target.mycar_list_text = null;
  }
}
