/*
 * Connects VinRecognitionActivity to its inflated views. The constructor fills the bound view
 * fields from source and routes clicks on the sample and back buttons to onViewClick, and unbind
 * undoes both. Each findRequired call fails if its id is missing from the layout.
 */
package com.garlanix.jzgoto.phone.ui.activity.vinrecognition;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.QueryRecycleView;

public class VinRecognitionActivity_ViewBinding implements Unbinder {
  private VinRecognitionActivity target;

  /**
   * Views that got click listeners, kept so unbind can detach them.
   */
  private View tvExampleView;

  private View ivBackView;

  public VinRecognitionActivity_ViewBinding(final VinRecognitionActivity target, View source) {
    this.target = target;

    View view;
    target.rvVinRecognition = Utils.findRequiredViewAsType(source, R.id.rvVinRecognition, "field 'rvVinRecognition'", QueryRecycleView.class);
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rlGroup, "field 'rlGroup'", RelativeLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
    target.img_no_order = Utils.findRequiredViewAsType(source, R.id.img_no_order, "field 'img_no_order'", ImageView.class);
    target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
    target.lin_root = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'lin_root'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tvExample, "method 'onViewClick'");
    tvExampleView = view;
    // The debouncing listener drops clicks that follow an accepted one too closely, so a double
    // tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Can run only once: a second call finds target null and throws. It nulls the bound fields and
   * removes the listeners so the views no longer reach the activity through this binder.
   */
  @Override
  public void unbind() {
    VinRecognitionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVinRecognition = null;
    target.rlGroup = null;
    target.flContent = null;
    target.img_no_order = null;
    target.lin_bottom = null;
    target.lin_root = null;

    tvExampleView.setOnClickListener(null);
    tvExampleView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
