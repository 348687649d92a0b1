/*
 * Wires OldToNewApplyDialogView to its inflated layout. Each required view is looked up in the
 * source view and stored on the target, grid item clicks go to onItemClick with the position, and
 * both button clicks go to onClick with the clicked view. The views that carry listeners are kept
 * so unbind can detach them and clear every target field. A second unbind throws.
 */
package com.garlanix.jzgoto.phone.widget.replacecar;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class OldToNewApplyDialogView_ViewBinding implements Unbinder {
  private OldToNewApplyDialogView target;

  private View chooseReasonView;

  private View dialogFinishView;

  private View submitApplyView;

  public OldToNewApplyDialogView_ViewBinding(final OldToNewApplyDialogView target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id, and the message names the quoted field or
    // method.
    target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chooseReasonGridView, "field 'chooseReasonGridView' and method 'onItemClick'");
    target.chooseReasonGridView = Utils.castView(view, R.id.chooseReasonGridView, "field 'chooseReasonGridView'", GridView.class);
    chooseReasonView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(position);
      }
    });
    target.etOtherReason = Utils.findRequiredViewAsType(source, R.id.etOtherReason, "field 'etOtherReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_apply, "method 'onClick'");
    submitApplyView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_dialog_finish, "method 'onClick'");
    dialogFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OldToNewApplyDialogView target = this.target;
    // The target is cleared before anything else, so a repeated call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone_number = null;
    target.chooseReasonGridView = null;
    target.etOtherReason = null;

    ((AdapterView<?>) chooseReasonView).setOnItemClickListener(null);
    // Each stored view loses its listener before its reference is dropped, so later taps no longer
    // reach the target.
    chooseReasonView = null;
    submitApplyView.setOnClickListener(null);
    submitApplyView = null;
    dialogFinishView.setOnClickListener(null);
    dialogFinishView = null;
  }
}
