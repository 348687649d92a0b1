/*
 * Connects DifferenceConfigSelectActivity to its layout. The constructor looks up each required
 * view by id, assigns it to the matching activity field, and routes clicks on the select button
 * and the back icon to the activity's onClick through debouncing listeners. unbind reverses this
 * once, nulling the fields and detaching both listeners.
 */
package com.garlanix.jzgoto.phone.ui.activity.vinrecognition;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.scrolltag.HorizontalScrollTagView;

public class DifferenceConfigSelectActivity_ViewBinding implements Unbinder {
  private DifferenceConfigSelectActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View btnSelectView;

  private View ivBackView;

  public DifferenceConfigSelectActivity_ViewBinding(final DifferenceConfigSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when the view is missing or of another type; the quoted text names the field in that
    // error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSelectedConfig = Utils.findRequiredViewAsType(source, R.id.tvSelectedConfig, "field 'tvSelectedConfig'", TextView.class);
    target.tvSplit = Utils.findRequiredViewAsType(source, R.id.tvSplit, "field 'tvSplit'", TextView.class);
    target.tvTotalConfig = Utils.findRequiredViewAsType(source, R.id.tvTotalConfig, "field 'tvTotalConfig'", TextView.class);
    target.scrollTagView = Utils.findRequiredViewAsType(source, R.id.scrollTagView, "field 'scrollTagView'", HorizontalScrollTagView.class);
    target.rvDiffConfig = Utils.findRequiredViewAsType(source, R.id.rvDiffConfig, "field 'rvDiffConfig'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSelect, "field 'btnSelect' and method 'onClick'");
    target.btnSelect = Utils.castView(view, R.id.btnSelect, "field 'btnSelect'", Button.class);
    btnSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has no field in the activity; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DifferenceConfigSelectActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSelectedConfig = null;
    target.tvSplit = null;
    target.tvTotalConfig = null;
    target.scrollTagView = null;
    target.rvDiffConfig = null;
    target.btnSelect = null;

    // Listeners are detached through the stored views, since the activity field for the button was
    // already cleared above.
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
