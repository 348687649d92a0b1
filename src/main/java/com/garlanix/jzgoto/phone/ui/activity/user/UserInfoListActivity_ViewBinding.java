/*
 * Connects UserInfoListActivity's views to their ids in the source view. Clicks on the back icon
 * and the condition bar both go to the activity's onClick through DebouncingOnClickListener, which
 * drops rapid repeat clicks. The two clickable views are kept here so unbind can remove their
 * listeners after clearing the activity's fields. A second unbind throws.
 */
package com.garlanix.jzgoto.phone.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garlanix.jzgoto.phone.R;

public class UserInfoListActivity_ViewBinding implements Unbinder {
  private UserInfoListActivity target;

  /**
   * Kept apart from the activity field so its listener can still be removed after unbind has
   * nulled target.ivBack.
   */
  private View ivBackView;

  private View linConditionView;

  /**
   * target is final so the anonymous click listeners can call back into it.
   */
  public UserInfoListActivity_ViewBinding(final UserInfoListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The view is looked up as a plain View first. It is used both for the listener and, after
    // castView, for the typed field.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.my_root = Utils.findRequiredView(source, R.id.my_root, "field 'my_root'");
    view = Utils.findRequiredView(source, R.id.linCondition, "field 'linCondition' and method 'onClick'");
    target.linCondition = Utils.castView(view, R.id.linCondition, "field 'linCondition'", LinearLayout.class);
    linConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.imgTriangle = Utils.findRequiredViewAsType(source, R.id.imgTriangle, "field 'imgTriangle'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    UserInfoListActivity target = this.target;
    // Clearing target first means a repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvRight = null;
    target.my_root = null;
    target.linCondition = null;
    target.txtTime = null;
    target.imgTriangle = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    // Removes the click listeners so the views no longer reference this binding or the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linConditionView.setOnClickListener(null);
    linConditionView = null;
  }
}
