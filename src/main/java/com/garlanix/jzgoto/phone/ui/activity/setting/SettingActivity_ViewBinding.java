/*
 * Butter Knife binding for SettingActivity: the constructor looks up each settings view in the
 * source view tree, stores some of them in the activity's fields and sends clicks on nine views to
 * the single target.onClick(v). The binding also keeps its own reference to each clickable view so
 * unbind() can detach the listeners later. unbind() must run at most once: it nulls the activity's
 * fields and listeners, and a second call throws.
 */
package com.garlanix.jzgoto.phone.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind() is detected.
   */
  private SettingActivity target;

  /**
   * These nine views are kept only to clear their click listeners in unbind(). Some of them are
   * not stored anywhere on the activity.
   */
  private View viewExitItemContainer;

  private View viewMsgPushImageView;

  private View viewLogoutContainer;

  private View viewFeedbackItemContainer;

  private View viewGradeItemContainer;

  private View viewShareItemContainer;

  private View viewClearCacheContainer;

  private View viewAboutItemContainer;

  private View viewMsgPushContainer;

  /**
   * Each findRequiredView call fails if its id is missing from source. The quoted text names the
   * field or method that needed the view, for the error message. Every listener passes the clicked
   * view itself, so onClick must tell the nine sources apart by the view's id.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_exit_item_container, "field 'mBtnExit' and method 'onClick'");
    target.mBtnExit = view;
    viewExitItemContainer = view;
    // The debouncing listener drops a repeat click that arrives while an earlier click is still
    // pending, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_msg_push_imageview, "field 'mMsgPushImageView' and method 'onClick'");
    // The view is cast and checked as an ImageView only for the activity's field. The untyped
    // reference is kept for the listener and for unbind().
    target.mMsgPushImageView = Utils.castView(view, R.id.view_msg_push_imageview, "field 'mMsgPushImageView'", ImageView.class);
    viewMsgPushImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two text views are only looked up and typed. They get no click listener, so unbind()
    // only nulls their fields.
    target.mCacheSizeTextView = Utils.findRequiredViewAsType(source, R.id.view_clearcache_textview, "field 'mCacheSizeTextView'", TextView.class);
    target.mAboutAppVision = Utils.findRequiredViewAsType(source, R.id.view_about_item_vision, "field 'mAboutAppVision'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_logout_container, "field 'view_logout_container' and method 'onClick'");
    target.view_logout_container = view;
    viewLogoutContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views are bound only for clicks. No activity field is set for them.
    view = Utils.findRequiredView(source, R.id.view_feedback_item_container, "method 'onClick'");
    viewFeedbackItemContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_grade_item_container, "method 'onClick'");
    viewGradeItemContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_share_item_container, "method 'onClick'");
    viewShareItemContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_clearcache_container, "method 'onClick'");
    viewClearCacheContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_about_item_container, "method 'onClick'");
    viewAboutItemContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_msg_push_container, "method 'onClick'");
    viewMsgPushContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken before this.target is cleared. Clearing it first makes any later call
    // fail the null check instead of touching a released activity.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnExit = null;
    target.mMsgPushImageView = null;
    target.mCacheSizeTextView = null;
    target.mAboutAppVision = null;
    target.view_logout_container = null;

    // Each anonymous listener holds the final target parameter. Removing the listeners frees the
    // activity from views that may outlive it.
    viewExitItemContainer.setOnClickListener(null);
    viewExitItemContainer = null;
    viewMsgPushImageView.setOnClickListener(null);
    viewMsgPushImageView = null;
    viewLogoutContainer.setOnClickListener(null);
    viewLogoutContainer = null;
    viewFeedbackItemContainer.setOnClickListener(null);
    viewFeedbackItemContainer = null;
    viewGradeItemContainer.setOnClickListener(null);
    viewGradeItemContainer = null;
    viewShareItemContainer.setOnClickListener(null);
    viewShareItemContainer = null;
    viewClearCacheContainer.setOnClickListener(null);
    viewClearCacheContainer = null;
    viewAboutItemContainer.setOnClickListener(null);
    viewAboutItemContainer = null;
    viewMsgPushContainer.setOnClickListener(null);
    viewMsgPushContainer = null;
  }
}
