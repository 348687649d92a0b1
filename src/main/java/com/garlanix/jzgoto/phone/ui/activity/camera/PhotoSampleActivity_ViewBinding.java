/*
 * Butter Knife binding that fills the activity's annotated view fields from a root view and later
 * clears them. The constructor looks up each id, and unbind sets every field to null; a second
 * unbind throws because the stored target is already null.
 */
package com.garlanix.jzgoto.phone.ui.activity.camera;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.MultiTouchViewPager;

public class PhotoSampleActivity_ViewBinding implements Unbinder {
  private PhotoSampleActivity target;

  public PhotoSampleActivity_ViewBinding(PhotoSampleActivity target, View source) {
    this.target = target;

    // The findRequired lookups throw when an id is missing or, for the typed forms, holds another
    // class; the quoted field names appear in that error.
    target.rlTitleBar = Utils.findRequiredView(source, R.id.rlTitleBar, "field 'rlTitleBar'");
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.pdvp = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'pdvp'", MultiTouchViewPager.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoSampleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.pdvp = null;
    target.tv_describe = null;
  }
}
