/*
 * Connects LogOutActivityOld's four TextView fields to the views with matching ids in the given
 * source view. unbind clears them again. findRequiredViewAsType throws if a view is missing or has
 * another type, so the layout must contain all four ids.
 */
package com.garlanix.jzgoto.phone.ui.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class LogOutActivityOld_ViewBinding implements Unbinder {
  private LogOutActivityOld target;

  public LogOutActivityOld_ViewBinding(LogOutActivityOld target, View source) {
    this.target = target;

    target.view_title_textView = Utils.findRequiredViewAsType(source, R.id.view_title_textView, "field 'view_title_textView'", TextView.class);
    target.view_title_return_textView = Utils.findRequiredViewAsType(source, R.id.view_title_return_textView, "field 'view_title_return_textView'", TextView.class);
    target.view_title_right_textView = Utils.findRequiredViewAsType(source, R.id.view_title_right_textView, "field 'view_title_right_textView'", TextView.class);
    target.txt_logout = Utils.findRequiredViewAsType(source, R.id.txt_logout, "field 'txt_logout'", TextView.class);
  }

  @Override
  public void unbind() {
    LogOutActivityOld target = this.target;
    // unbind drops its target before clearing the fields, so a second call throws instead of
    // acting on the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_title_textView = null;
    target.view_title_return_textView = null;
    target.view_title_right_textView = null;
    target.txt_logout = null;
  }
}
