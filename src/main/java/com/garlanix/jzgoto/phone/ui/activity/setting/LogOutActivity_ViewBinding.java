/*
 * Fills a LogOutActivity's four title-bar and logout text views from a layout and clears them
 * again on unbind. Each lookup is required, so a layout missing any of these ids fails at bind
 * time instead of leaving a null field.
 */
package com.garlanix.jzgoto.phone.ui.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class LogOutActivity_ViewBinding implements Unbinder {
  private LogOutActivity target;

  public LogOutActivity_ViewBinding(LogOutActivity target, View source) {
    this.target = target;

    target.view_title_textView = Utils.findRequiredViewAsType(source, R.id.view_title_textView, "field 'view_title_textView'", TextView.class);
    target.view_title_return_textView = Utils.findRequiredViewAsType(source, R.id.view_title_return_textView, "field 'view_title_return_textView'", TextView.class);
    target.view_title_right_textView = Utils.findRequiredViewAsType(source, R.id.view_title_right_textView, "field 'view_title_right_textView'", TextView.class);
    target.txt_logout = Utils.findRequiredViewAsType(source, R.id.txt_logout, "field 'txt_logout'", TextView.class);
  }

  @Override
  public void unbind() {
    LogOutActivity target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The constructor sets no listeners, so clearing the fields is all unbind needs to do.
    target.view_title_textView = null;
    target.view_title_return_textView = null;
    target.view_title_right_textView = null;
    target.txt_logout = null;
  }
}
