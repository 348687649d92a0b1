/*
 * Connects the views of a layout to the fields of HomeCarSummaryInfoView and routes clicks on
 * three container rows to its onClick. The constructor looks each view up by id under source,
 * stores it on the target and keeps the three clickable containers in its own fields. unbind
 * undoes this by nulling every target field and detaching the click listeners, and it can run only
 * once per binding.
 */
package com.garlanix.jzgoto.phone.widget.valuation;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class HomeCarSummaryInfoView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private HomeCarSummaryInfoView target;

  /**
   * Kept separately so unbind can remove listeners even after the target's own fields are nulled.
   */
  private View styleContainerView;
  private View licenseDateContainerView;
  private View placeContainerView;


  public HomeCarSummaryInfoView_ViewBinding(HomeCarSummaryInfoView target, View source) {
    this.target = target;

    // Finds the view by id under source and casts it to the given class; the quoted description
    // names the field in the error if the view is missing or of the wrong type.
    target.viewCarStyleTextLabel = Utils.findRequiredViewAsType(source,
      R.id.view_car_style_text_label, "field 'viewCarStyleTextLabel'", TextView.class);
    target.viewCarStyleTextview = Utils.findRequiredViewAsType(source,
      R.id.view_car_style_textview, "field 'viewCarStyleTextview'", TextView.class);

    View view;
    // Fetched as a plain View so the same reference can be cast for the field, given a listener
    // and saved for unbind.
    view = Utils.findRequiredView(source, R.id.view_car_style_container,
        "field 'viewCarStyleContainer' and method 'onClick'");
    target.viewCarStyleContainer = Utils.castView(view, R.id.view_car_style_container,
        "field 'viewCarStyleContainer'", RelativeLayout.class);
    styleContainerView = view;
    // All three rows share target.onClick, so the handler must tell them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.viewCarLicenseDateLabel = Utils.findRequiredViewAsType(source, R.id.view_car_license_date_label, "field 'viewCarLicenseDateLabel'", TextView.class);
    target.viewCarLicenseDateTextview = Utils.findRequiredViewAsType(source, R.id.view_car_license_date_textview, "field 'viewCarLicenseDateTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_car_license_date_container, "field 'viewCarLicenseDateContainer' and method 'onClick'");
    target.viewCarLicenseDateContainer = Utils.castView(view, R.id.view_car_license_date_container, "field 'viewCarLicenseDateContainer'", RelativeLayout.class);
    licenseDateContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });


    // The mileage views get no click listener; only their fields are bound.
    target.viewMileageLabel = Utils.findRequiredViewAsType(source,
      R.id.view_mileage_label, "field 'viewMileageLabel'", TextView.class);
    target.viewMileageUnit = Utils.findRequiredViewAsType(source,
      R.id.view_mileage_unit, "field 'viewMileageUnit'", TextView.class);
    target.viewMileageEditor = Utils.findRequiredViewAsType(source,
      R.id.view_mileage_editor, "field 'viewMileageEditor'", EditText.class);
    target.mileageLayout = Utils.findRequiredViewAsType(source,
      R.id.mileage_layout, "field 'mileageLayout'", RelativeLayout.class);


    target.viewCarPlaceLabel = Utils.findRequiredViewAsType(source,
      R.id.view_car_place_label, "field 'viewCarPlaceLabel'", TextView.class);
    target.viewCarPlaceTextview = Utils.findRequiredViewAsType(source,
      R.id.view_car_place_textview, "field 'viewCarPlaceTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_car_place_container,
        "field 'viewCarPlaceContainer' and method 'onClick'");
    target.viewCarPlaceContainer = Utils.castView(view, R.id.view_car_place_container,
        "field 'viewCarPlaceContainer'", RelativeLayout.class);
    placeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeCarSummaryInfoView target = this.target;
    // A second unbind fails here instead of touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call sees the binding as already
    // released.
    this.target = null;

    target.viewCarStyleTextLabel = null;
    target.viewCarStyleTextview = null;
    target.viewCarStyleContainer = null;
    target.viewCarLicenseDateLabel = null;
    target.viewCarLicenseDateTextview = null;
    target.viewCarLicenseDateContainer = null;

    target.viewMileageLabel = null;
    target.viewMileageUnit = null;
    target.viewMileageEditor = null;
    target.mileageLayout = null;

    target.viewCarPlaceLabel = null;
    target.viewCarPlaceTextview = null;
    target.viewCarPlaceContainer = null;

    // Removing the listeners drops the anonymous listeners, each of which holds a reference to
    // target.
    styleContainerView.setOnClickListener(null);
    styleContainerView = null;
    licenseDateContainerView.setOnClickListener(null);
    licenseDateContainerView = null;
    placeContainerView.setOnClickListener(null);
    placeContainerView = null;
  }
}
