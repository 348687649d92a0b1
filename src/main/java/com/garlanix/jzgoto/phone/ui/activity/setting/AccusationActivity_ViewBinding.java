/*
 * Fills AccusationActivity's six view fields by ID and sends clicks on the back icon and the
 * submit button to its onClick through debouncing listeners. The two clickable views are kept in
 * fields so that unbind can detach their listeners after nulling the target's fields. A second
 * unbind throws IllegalStateException.
 */
package com.garlanix.jzgoto.phone.ui.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class AccusationActivity_ViewBinding implements Unbinder {
  private AccusationActivity target;

  private View ivBackView;

  private View btnSubmitView;

  public AccusationActivity_ViewBinding(final AccusationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // This view serves both as a field and as a click source, so it is found once and then cast,
    // and the error text names both uses.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a burst of taps produces one
    // onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edtRemark, "field 'edtRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyTypes = Utils.findRequiredViewAsType(source, R.id.recy_types, "field 'recyTypes'", RecyclerView.class);
    target.recyImgs = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyImgs'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccusationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.edtRemark = null;
    target.btnSubmit = null;
    target.recyTypes = null;
    target.recyImgs = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // listener classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
