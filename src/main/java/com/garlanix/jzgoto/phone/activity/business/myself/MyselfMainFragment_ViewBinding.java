/*
 * Connects MyselfMainFragment to its layout: inject fills the user_img, username_edit and username
 * fields, and sends clicks on those three views and on the five menu layouts to
 * target.onClick(View). reset clears only the three fields, because the five layouts are not kept
 * in fields.
 */
package com.garlanix.jzgoto.phone.activity.business.myself;

import android.view.View;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.activity.common.ViewInjector;
import butterknife.internal.DebouncingOnClickListener;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.replacecar.CircularImageView;

public class MyselfMainFragment_ViewBinding<T extends com.garlanix.jzgoto.phone.activity.business.myself.MyselfMainFragment> extends ViewInjector<T> {
  public MyselfMainFragment_ViewBinding(T target, View source) { super(target, source); }
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method needing this id and is used in the error
    // raised when the view is missing from source.
    view = finder.findRequiredView(source, R.id.user_img, "field 'user_img' and method 'onClick'");
    // The cast check produces a readable error naming the field if the view's type does not match
    // CircularImageView.
    target.user_img = (CircularImageView) finder.castView(view, R.id.user_img, "field 'user_img'");
    // ButterKnife's DebouncingOnClickListener drops further clicks on bound views until the next
    // frame, so a double tap does not open a screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.username_edit, "field 'username_edit' and method 'onClick'");
    target.username_edit = (TextView) finder.castView(view, R.id.username_edit, "field 'username_edit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.username, "field 'username' and method 'onClick'");
    target.username = (TextView) finder.castView(view, R.id.username, "field 'username'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // These layouts have no field, so only a click listener is attached and reset has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.myself_my_car_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.myself_my_collect_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.myself_my_replace_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.myself_my_sale_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.myself_my_set_layout, "method 'onClick'");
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
   * Nulls only the fields set in inject. The listeners stay on the views, which are discarded
   * along with the layout.
   */
  @Override public void reset(T target) {
    target.user_img = null;
    target.username_edit = null;
    target.username = null;
  }
}
