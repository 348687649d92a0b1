/*
 * Copies the three views that MyStoreActivity declares from its inflated layout into the matching
 * fields on inject, and sets them back to null on reset. The fields can be used only between those
 * two calls.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.mystore;

import android.view.View;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.activity.common.ViewInjector;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.tools.view.swipemenulistview.SwipeMenuListView;

public class MyStoreActivity_ViewBinding<T extends com.garlanix.jzgoto.phone.activity.business.myself.mystore.MyStoreActivity> extends ViewInjector<T> {
  public MyStoreActivity_ViewBinding(T target, View source) { super(target, source); }
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up by id and then cast to the field's declared type; the text names the
    // field.
    view = finder.findRequiredView(source, R.id.mystore_text, "field 'mystore_text'");
    target.mystore_text = finder.castView(view, R.id.mystore_text, "field 'mystore_text'");
    view = finder.findRequiredView(source, R.id.mystore_list_text, "field 'mystore_list_text'");
    target.mystore_list_text = finder.castView(view, R.id.mystore_list_text, "field 'mystore_list_text'");
    view = finder.findRequiredView(source, R.id.store_carsource_listView, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.store_carsource_listView, "field 'xListView'");
  }

  @Override public void reset(T target) {
    target.mystore_text = null;
    target.mystore_list_text = null;
    target.xListView = null;
  }
}
