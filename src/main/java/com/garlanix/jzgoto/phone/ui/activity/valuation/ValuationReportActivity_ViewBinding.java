/*
 * Butter Knife binding for ValuationReportActivity. The constructor looks up the title text, back
 * and share buttons, the ViewPager and the TabLayout in the source view, and each lookup fails if
 * the view is missing or has the wrong type. Both title buttons get a DebouncingOnClickListener
 * that passes the clicked view to target.onClick, where the view id chooses between closing and
 * sharing. The two clickable views are also kept in fields of their own, so that unbind can remove
 * their listeners after it has cleared every bound field on the activity. unbind may run only
 * once, because it sets target to null, and a second call throws IllegalStateException.
 */
package com.garlanix.jzgoto.phone.ui.activity.valuation;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garlanix.jzgoto.phone.R;

public class ValuationReportActivity_ViewBinding implements Unbinder {
  private ValuationReportActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View returnView;

  private View rightView;

  public ValuationReportActivity_ViewBinding(final ValuationReportActivity target, View source) {
    this.target = target;

    View view;
    target.viewTitleTextView = Utils.findRequiredViewAsType(source, R.id.view_title_textView, "field 'viewTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_title_return_textView, "field 'viewTitleReturnTextView' and method 'onClick'");
    target.viewTitleReturnTextView = Utils.castView(view, R.id.view_title_return_textView, "field 'viewTitleReturnTextView'", TextView.class);
    returnView = view;
    // The debouncing wrapper drops rapid repeat clicks before they reach the activity's onClick,
    // which has its own canClick check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_title_right_textView, "field 'viewTitleRightTextView' and method 'onClick'");
    target.viewTitleRightTextView = Utils.castView(view, R.id.view_title_right_textView, "field 'viewTitleRightTextView'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.valuation_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.valuation_history_tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ValuationReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleTextView = null;
    target.viewTitleReturnTextView = null;
    target.viewTitleRightTextView = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    // Listeners are removed after the activity fields are cleared, so the views hold no reference
    // back to the activity.
    returnView.setOnClickListener(null);
    returnView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
