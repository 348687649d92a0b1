/*
 * Binds the valuation fragment's views. For each id, inject looks up a required view; ten of them
 * are cast into fields on the fragment. Eleven views get a DebouncingOnClickListener that forwards
 * to the fragment's onClick: five that also fill fields and six that only take clicks. The
 * fragment reads these fields in init right after binding, so inject must complete first. reset
 * sets all ten fields to null.
 */
package com.garlanix.jzgoto.phone.activity.business.valuation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.activity.common.ViewInjector;
import butterknife.internal.DebouncingOnClickListener;

import com.garlanix.jzgoto.phone.R;

/**
 * Generic in T, so the binding accepts this fragment or any subclass of it.
 */
public class ValuationMainFragment_ViewBinding<T extends com.garlanix.jzgoto.phone.activity.business.valuation.ValuationMainFragment> extends ViewInjector<T> {
  /**
   * Hands the target and the inflated root on to ViewInjector.
   */
  public ValuationMainFragment_ViewBinding(T target, View source) { super(target, source); }
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is given a description naming the field, the method, or both, that depend on
    // that view.
    view = finder.findRequiredView(source, R.id.valuation_car_type_edit, "field 'valuation_car_type_edit' and method 'onClick'");
    target.valuation_car_type_edit = finder.castView(view, R.id.valuation_car_type_edit, "field 'valuation_car_type_edit'");
    // Butter Knife's debouncing listener ignores further clicks until it re-enables itself on a
    // later main-thread pass, so a double tap opens a picker only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.valuation_place_edit, "field 'valuation_place_edit' and method 'onClick'");
    target.valuation_place_edit = finder.castView(view, R.id.valuation_place_edit, "field 'valuation_place_edit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // These five views get fields but no listener: the title, back icon, labels and mileage field
    // take no clicks through this binding.
    view = finder.findRequiredView(source, R.id.tv_title_center_text, "field 'mTvTitleText'");
    target.mTvTitleText = finder.castView(view, R.id.tv_title_center_text, "field 'mTvTitleText'");
    view = finder.findRequiredView(source, R.id.valuation_mileage_edit, "field 'valuation_mileage_edit'");
    target.valuation_mileage_edit = finder.castView(view, R.id.valuation_mileage_edit, "field 'valuation_mileage_edit'");
    view = finder.findRequiredView(source, R.id.img_title_left_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_title_left_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.valuation_mileage_type, "field 'valuation_mileage_type'");
    target.valuation_mileage_type = finder.castView(view, R.id.valuation_mileage_type, "field 'valuation_mileage_type'");
    view = finder.findRequiredView(source, R.id.valuation_car_type, "field 'valuation_car_type'");
    target.valuation_car_type = finder.castView(view, R.id.valuation_car_type, "field 'valuation_car_type'");
    view = finder.findRequiredView(source, R.id.valuation_place_layout, "field 'valuation_place_layout' and method 'onClick'");
    target.valuation_place_layout = finder.castView(view, R.id.valuation_place_layout, "field 'valuation_place_layout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.valuation_card_time_edit, "field 'valuation_card_time_edit' and method 'onClick'");
    target.valuation_card_time_edit = finder.castView(view, R.id.valuation_card_time_edit, "field 'valuation_card_time_edit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.valuation_btn, "field 'valuation_btn' and method 'onClick'");
    target.valuation_btn = finder.castView(view, R.id.valuation_btn, "field 'valuation_btn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The remaining six ids are containers and icons with no field. Their clicks go to the same
    // onClick, which maps them to the same actions as the fields beside them.
    view = finder.findRequiredView(source, R.id.valuation_car_type_edit_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.valuation_card_time_edit_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.valuation_car_icon, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.valuation_time_icon, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.valuation_time_item_bj, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.valuation_time_item_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the ten fields are cleared; the listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.valuation_car_type_edit = null;
    target.valuation_place_edit = null;
    target.mTvTitleText = null;
    target.valuation_mileage_edit = null;
    target.mImgBack = null;
    target.valuation_mileage_type = null;
    target.valuation_car_type = null;
    target.valuation_place_layout = null;
    target.valuation_card_time_edit = null;
    target.valuation_btn = null;
  }
}
