/*
 * Binds the fragment's views and click handlers by id. The constructor looks up each required
 * view, fills etVin, tvVinHint, checkbox, btnQuery and llUserAgreement, and routes clicks on
 * btnQuery, ivCapture and tvUserAgreement through debouncing listeners to
 * VinInputFragment.onClick. unbind reverses this by clearing the fields and listeners; it may run
 * once, and a second call throws IllegalStateException.
 */
package com.garlanix.jzgoto.phone.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class VinInputFragment_ViewBinding implements Unbinder {
  private VinInputFragment target;

  /**
   * Views that got a click listener are kept so unbind can detach those listeners.
   */
  private View btnQueryView;
  private View ivCaptureView;
  private View tvUserAgreementView;

  public VinInputFragment_ViewBinding(final VinInputFragment target, View source) {
    this.target = target;

    View view;
    target.etVin = Utils.findRequiredViewAsType(source, R.id.etVin, "field 'etVin'", EditText.class);
    target.tvVinHint = Utils.findRequiredViewAsType(source, R.id.tvVinHint, "field 'tvVinHint'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // btnQuery is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.btnQuery, "field 'btnQuery' and method 'onClick'");
    target.btnQuery = Utils.castView(view, R.id.btnQuery, "field 'btnQuery'", Button.class);
    btnQueryView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llUserAgreement = Utils.findRequiredViewAsType(source, R.id.llUserAgreement, "field 'llUserAgreement'", LinearLayout.class);
    // ivCapture and tvUserAgreement have no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.ivCapture, "method 'onClick'");
    ivCaptureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserAgreement, "method 'onClick'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);        
      }
    });
  }

  @Override
  public void unbind() {
    VinInputFragment target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVin = null;
    target.tvVinHint = null;
    target.checkbox = null;
    target.btnQuery = null;
    target.llUserAgreement = null;

    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
    ivCaptureView.setOnClickListener(null);
    ivCaptureView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
  
  }
}
