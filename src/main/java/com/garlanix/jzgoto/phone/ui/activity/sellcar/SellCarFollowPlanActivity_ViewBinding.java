/*
 * Connects SellCarFollowPlanActivity's seven bound fields to views of the given source view.
 * Clicks on the commit button, the more-brand row and the finish image are sent to the activity's
 * onClick through debouncing listeners, which filter rapid repeat clicks, on top of the activity's
 * own ClickUtils check. The three clickable views are kept in fields so unbind can remove their
 * listeners after it clears the activity's fields.
 */
package com.garlanix.jzgoto.phone.ui.activity.sellcar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.information.sliding.PagerSlidingTabStrip;

public class SellCarFollowPlanActivity_ViewBinding implements Unbinder {
  private SellCarFollowPlanActivity target;

  private View btnCommitFollowPlanView;

  private View llMoreBrandView;

  private View imgFinishView;

  public SellCarFollowPlanActivity_ViewBinding(final SellCarFollowPlanActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the given description if the id is missing or the view has
    // another type.
    target.imgFollowPlan = Utils.findRequiredViewAsType(source, R.id.img_follow_plan, "field 'imgFollowPlan'", ImageView.class);
    target.tabsPlan = Utils.findRequiredViewAsType(source, R.id.tabs_plan, "field 'tabsPlan'", PagerSlidingTabStrip.class);
    target.viewPagerPlan = Utils.findRequiredViewAsType(source, R.id.viewPager_plan, "field 'viewPagerPlan'", ViewPager.class);
    // Each clickable view is kept in its own field because unbind clears target's fields first and
    // still needs these views to detach the listeners.
    view = Utils.findRequiredView(source, R.id.btn_commit_follow_plan, "field 'btnCommitFollowPlan' and method 'onClick'");
    target.btnCommitFollowPlan = Utils.castView(view, R.id.btn_commit_follow_plan, "field 'btnCommitFollowPlan'", Button.class);
    btnCommitFollowPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_brand, "field 'llMoreBrand' and method 'onClick'");
    target.llMoreBrand = Utils.castView(view, R.id.ll_more_brand, "field 'llMoreBrand'", LinearLayout.class);
    llMoreBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onClick'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The arrow image is bound as a field only; it gets no click listener.
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    SellCarFollowPlanActivity target = this.target;
    // The target is cleared first, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFollowPlan = null;
    target.tabsPlan = null;
    target.viewPagerPlan = null;
    target.btnCommitFollowPlan = null;
    target.llMoreBrand = null;
    target.imgFinish = null;
    target.imgArrow = null;

    // Listeners are removed through the saved views, since the target's fields were set to null
    // above.
    btnCommitFollowPlanView.setOnClickListener(null);
    btnCommitFollowPlanView = null;
    llMoreBrandView.setOnClickListener(null);
    llMoreBrandView = null;
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
  }
}
