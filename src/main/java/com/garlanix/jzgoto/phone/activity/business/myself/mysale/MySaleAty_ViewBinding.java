/*
 * Binds MySaleAty's three view fields to the views with matching ids in the given source. inject
 * looks up each required view and casts it to the field's type, naming the field in the call.
 * reset sets the same three fields back to null.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.mysale;

import android.view.View;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.activity.common.ViewInjector;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.tools.view.swipemenulistview.SwipeMenuListView;

public class MySaleAty_ViewBinding<T extends com.garlanix.jzgoto.phone.activity.business.myself.mysale.MySaleAty> extends ViewInjector<T> {
  public MySaleAty_ViewBinding(T target, View source) { super(target, source); }
  /**
   * Each quoted string names the target field for the finder's lookup and cast of that id.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mysale_carsource_listView, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.mysale_carsource_listView, "field 'xListView'");
    view = finder.findRequiredView(source, R.id.mysale_text, "field 'mysale_text'");
    target.mysale_text = finder.castView(view, R.id.mysale_text, "field 'mysale_text'");
    view = finder.findRequiredView(source, R.id.mysale_list_text, "field 'mysale_list_text'");
    target.mysale_list_text = finder.castView(view, R.id.mysale_list_text, "field 'mysale_list_text'");
  }

  @Override public void reset(T target) {
    target.xListView = null;
    target.mysale_text = null;
    target.mysale_list_text = null;
  }
}
