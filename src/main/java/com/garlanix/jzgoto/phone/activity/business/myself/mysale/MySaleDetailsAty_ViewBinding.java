/*
 * Binds the views of MySaleDetailsAty through ViewInjector. inject looks up 13 views by id in
 * source through a Finder and stores each one, cast to its field type, in the matching field of
 * target. reset sets those same 13 fields back to null.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.mysale;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.activity.common.ViewInjector;

import com.garlanix.jzgoto.phone.R;

/**
 * The type parameter lets a subclass of MySaleDetailsAty be bound with the same code.
 */
public class MySaleDetailsAty_ViewBinding<T extends MySaleDetailsAty> extends ViewInjector<T> {
  /**
   * Only hands target and source to ViewInjector; nothing is looked up here.
   */
  public MySaleDetailsAty_ViewBinding(T target, View source) { super(target, source); }
  /**
   * Each lookup passes the view id and a label naming the target field. castView returns the type
   * of the field it is assigned to: TextView, LinearLayout or ViewPager.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it holds each view only until the cast on the next
    // line.
    View view;
    view = finder.findRequiredView(source, R.id.mysale_ad_text_show, "field 'mysale_ad_text_show'");
    target.mysale_ad_text_show = finder.castView(view, R.id.mysale_ad_text_show, "field 'mysale_ad_text_show'");
    view = finder.findRequiredView(source, R.id.mysale_color_text_show, "field 'mysale_color_text_show'");
    target.mysale_color_text_show = finder.castView(view, R.id.mysale_color_text_show, "field 'mysale_color_text_show'");
    // The layout ids viewGroup and viewpager fill mPointContainer and mImgPager, whose names
    // differ from their ids.
    view = finder.findRequiredView(source, R.id.viewGroup, "field 'mPointContainer'");
    target.mPointContainer = finder.castView(view, R.id.viewGroup, "field 'mPointContainer'");
    view = finder.findRequiredView(source, R.id.mysale_mileage_text_show, "field 'mysale_mileage_text_show'");
    target.mysale_mileage_text_show = finder.castView(view, R.id.mysale_mileage_text_show, "field 'mysale_mileage_text_show'");
    view = finder.findRequiredView(source, R.id.mysale_fullname_text, "field 'mysale_fullname_text'");
    target.mysale_fullname_text = finder.castView(view, R.id.mysale_fullname_text, "field 'mysale_fullname_text'");
    view = finder.findRequiredView(source, R.id.mysale_time_text_show, "field 'mysale_time_text_show'");
    target.mysale_time_text_show = finder.castView(view, R.id.mysale_time_text_show, "field 'mysale_time_text_show'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mImgPager'");
    target.mImgPager = finder.castView(view, R.id.viewpager, "field 'mImgPager'");
    view = finder.findRequiredView(source, R.id.mysale_description_text_show, "field 'mysale_description_text_show'");
    target.mysale_description_text_show = finder.castView(view, R.id.mysale_description_text_show, "field 'mysale_description_text_show'");
    view = finder.findRequiredView(source, R.id.mysale_place_text_show, "field 'mysale_place_text_show'");
    target.mysale_place_text_show = finder.castView(view, R.id.mysale_place_text_show, "field 'mysale_place_text_show'");
    view = finder.findRequiredView(source, R.id.mysale_lookplace_text_show, "field 'mysale_lookplace_text_show'");
    target.mysale_lookplace_text_show = finder.castView(view, R.id.mysale_lookplace_text_show, "field 'mysale_lookplace_text_show'");
    view = finder.findRequiredView(source, R.id.mysale_valuation_text_show, "field 'mysale_valuation_text_show'");
    target.mysale_valuation_text_show = finder.castView(view, R.id.mysale_valuation_text_show, "field 'mysale_valuation_text_show'");
    view = finder.findRequiredView(source, R.id.mysale_linkman_text_show, "field 'mysale_linkman_text_show'");
    target.mysale_linkman_text_show = finder.castView(view, R.id.mysale_linkman_text_show, "field 'mysale_linkman_text_show'");
    view = finder.findRequiredView(source, R.id.mysale_mobile_text_show, "field 'mysale_mobile_text_show'");
    target.mysale_mobile_text_show = finder.castView(view, R.id.mysale_mobile_text_show, "field 'mysale_mobile_text_show'");
  }

  /**
   * Clears the same 13 fields that inject set. After this, any code in the activity that reads
   * these views through target gets null.
   */
  @Override public void reset(T target) {
    target.mysale_ad_text_show = null;
    target.mysale_color_text_show = null;
    target.mPointContainer = null;
    target.mysale_mileage_text_show = null;
    target.mysale_fullname_text = null;
    target.mysale_time_text_show = null;
    target.mImgPager = null;
    target.mysale_description_text_show = null;
    target.mysale_place_text_show = null;
    target.mysale_lookplace_text_show = null;
    target.mysale_valuation_text_show = null;
    target.mysale_linkman_text_show = null;
    target.mysale_mobile_text_show = null;
  }
}
