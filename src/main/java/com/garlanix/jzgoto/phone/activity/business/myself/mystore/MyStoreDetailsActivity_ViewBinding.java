/*
 * Wires the activity's bound fields and click handlers to views in its inflated layout. inject
 * finds each required id, casts it into the matching field of MyStoreDetailsActivity, and gives
 * the five clickable ids a DebouncingOnClickListener that forwards to the activity's shared
 * onClick. reset nulls each field that inject assigned.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.mystore;

import android.view.View;

import com.garlanix.jzgoto.phone.activity.common.ViewInjector;
import butterknife.internal.DebouncingOnClickListener;

import com.garlanix.jzgoto.phone.R;

public class MyStoreDetailsActivity_ViewBinding<T extends com.garlanix.jzgoto.phone.activity.business.myself.mystore.MyStoreDetailsActivity> extends ViewInjector<T> {
  /**
   * The constructor passes target and source to ViewInjector, which holds them for the binding.
   */
  public MyStoreDetailsActivity_ViewBinding(T target, View source) { super(target, source); }
  /**
   * Each lookup carries a description naming the field or method, used in the error that
   * ButterKnife raises when a required view is missing from the layout.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    // view is reused as a scratch reference for every lookup below.
    View view;
    view = finder.findRequiredView(source, R.id.mystore_details_timeFB, "field 'mTimeFB'");
    // castView casts the found view to the field's type, using the same description if the cast
    // fails.
    target.mTimeFB = finder.castView(view, R.id.mystore_details_timeFB, "field 'mTimeFB'");
    view = finder.findRequiredView(source, R.id.mystore_details_viewpager, "field 'mImgPager'");
    target.mImgPager = finder.castView(view, R.id.mystore_details_viewpager, "field 'mImgPager'");
    view = finder.findRequiredView(source, R.id.mystore_details_phoneNum, "field 'mPhoneNum'");
    target.mPhoneNum = finder.castView(view, R.id.mystore_details_phoneNum, "field 'mPhoneNum'");
    view = finder.findRequiredView(source, R.id.bottom_view_hide, "field 'bottom_view_hide'");
    target.bottom_view_hide = finder.castView(view, R.id.bottom_view_hide, "field 'bottom_view_hide'");
    view = finder.findRequiredView(source, R.id.mystore_details_mileage, "field 'mMileage'");
    target.mMileage = finder.castView(view, R.id.mystore_details_mileage, "field 'mMileage'");
    view = finder.findRequiredView(source, R.id.mystore_details_priceJZG, "field 'mPriceJZG'");
    target.mPriceJZG = finder.castView(view, R.id.mystore_details_priceJZG, "field 'mPriceJZG'");
    view = finder.findRequiredView(source, R.id.mystore_details_costSN, "field 'mPriceCOST'");
    target.mPriceCOST = finder.castView(view, R.id.mystore_details_costSN, "field 'mPriceCOST'");
    view = finder.findRequiredView(source, R.id.mystore_details_pointContainer, "field 'mPointContainer'");
    target.mPointContainer = finder.castView(view, R.id.mystore_details_pointContainer, "field 'mPointContainer'");
    view = finder.findRequiredView(source, R.id.mystore_details_priceYS, "field 'mPriceYS'");
    target.mPriceYS = finder.castView(view, R.id.mystore_details_priceYS, "field 'mPriceYS'");
    view = finder.findRequiredView(source, R.id.mystore_details_telname, "field 'mPhoneName'");
    target.mPhoneName = finder.castView(view, R.id.mystore_details_telname, "field 'mPhoneName'");
    view = finder.findRequiredView(source, R.id.mystore_details_locus, "field 'mLocus'");
    target.mLocus = finder.castView(view, R.id.mystore_details_locus, "field 'mLocus'");
    view = finder.findRequiredView(source, R.id.mystore_details_carsourcetype, "field 'mCarSourceType'");
    target.mCarSourceType = finder.castView(view, R.id.mystore_details_carsourcetype, "field 'mCarSourceType'");
    // This id feeds both the mRecommentCar field and onClick, so the description names both.
    view = finder.findRequiredView(source, R.id.mystore_details_recommend_car, "field 'mRecommentCar' and method 'onClick'");
    target.mRecommentCar = finder.castView(view, R.id.mystore_details_recommend_car, "field 'mRecommentCar'");
    // A DebouncingOnClickListener ignores further clicks until the next frame, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Forwards to the shared onClick, which switches on the view id.
          target.onClick(p0);
        }
      });
    // The call button is bound as a field and also routed to onClick; the dial branch reads the
    // phone label, not this field.
    view = finder.findRequiredView(source, R.id.mystore_details_call, "field 'mCallBtn' and method 'onClick'");
    target.mCallBtn = finder.castView(view, R.id.mystore_details_call, "field 'mCallBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mystore_details_chart, "field 'mBarChart'");
    target.mBarChart = finder.castView(view, R.id.mystore_details_chart, "field 'mBarChart'");
    view = finder.findRequiredView(source, R.id.mystore_details_carName, "field 'mCarTitle'");
    target.mCarTitle = finder.castView(view, R.id.mystore_details_carName, "field 'mCarTitle'");
    // The share icon is routed to onClick, which shares mShareParams.
    view = finder.findRequiredView(source, R.id.mystore_details_share, "field 'mystore_details_share' and method 'onClick'");
    target.mystore_details_share = finder.castView(view, R.id.mystore_details_share, "field 'mystore_details_share'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_view, "field 'bottom_view'");
    target.bottom_view = finder.castView(view, R.id.bottom_view, "field 'bottom_view'");
    // The store icon is routed to onClick, which toggles isStore and swaps this icon's image.
    view = finder.findRequiredView(source, R.id.mystore_details_store, "field 'mystore_details_store' and method 'onClick'");
    target.mystore_details_store = finder.castView(view, R.id.mystore_details_store, "field 'mystore_details_store'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mystore_details_priceCS, "field 'mPriceCS'");
    target.mPriceCS = finder.castView(view, R.id.mystore_details_priceCS, "field 'mPriceCS'");
    view = finder.findRequiredView(source, R.id.mystore_details_color, "field 'mColor'");
    target.mColor = finder.castView(view, R.id.mystore_details_color, "field 'mColor'");
    view = finder.findRequiredView(source, R.id.mystore_details_timeSP, "field 'mTimeSP'");
    target.mTimeSP = finder.castView(view, R.id.mystore_details_timeSP, "field 'mTimeSP'");
    view = finder.findRequiredView(source, R.id.mystore_details_words, "field 'mWords'");
    target.mWords = finder.castView(view, R.id.mystore_details_words, "field 'mWords'");
    // The config button has no field. It is reachable only through its click listener, and onClick
    // ignores it until mResult is set.
    view = finder.findRequiredView(source, R.id.mystore_details_Config, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls all 23 fields that inject set. The click listeners attached to the views are left in
   * place here.
   */
  @Override public void reset(T target) {
    target.mTimeFB = null;
    target.mImgPager = null;
    target.mPhoneNum = null;
    target.bottom_view_hide = null;
    target.mMileage = null;
    target.mPriceJZG = null;
    target.mPriceCOST = null;
    target.mPointContainer = null;
    target.mPriceYS = null;
    target.mPhoneName = null;
    target.mLocus = null;
    target.mCarSourceType = null;
    target.mRecommentCar = null;
    target.mCallBtn = null;
    target.mBarChart = null;
    target.mCarTitle = null;
    target.mystore_details_share = null;
    target.bottom_view = null;
    target.mystore_details_store = null;
    target.mPriceCS = null;
    target.mColor = null;
    target.mTimeSP = null;
    target.mWords = null;
  }
}
