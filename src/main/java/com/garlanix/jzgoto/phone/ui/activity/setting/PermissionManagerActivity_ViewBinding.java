/*
 * Connects PermissionManagerActivity's title, back icon and list fields to their views in the
 * source view, and clears them in unbind. A missing view or one of the wrong type throws during
 * binding.
 */
package com.garlanix.jzgoto.phone.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class PermissionManagerActivity_ViewBinding implements Unbinder {
  private PermissionManagerActivity target;

  public PermissionManagerActivity_ViewBinding(PermissionManagerActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // The field name differs from the layout id: the view with id recyList is stored in
    // mXRecyclerview.
    target.mXRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyList, "field 'mXRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PermissionManagerActivity target = this.target;
    // A second unbind throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.mXRecyclerview = null;
  }
}
