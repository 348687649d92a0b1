/*
 * Fills the thirteen view fields of a MyReplaceDetailsAty target from a source view, and clears
 * them again. inject has to run before the activity uses those fields. reset nulls the same
 * thirteen fields, and after that any dereference of them throws NullPointerException.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.myreplace;

import android.view.View;

import com.garlanix.jzgoto.phone.activity.common.ViewInjector;

import com.garlanix.jzgoto.phone.R;

public class MyReplaceDetailsAty_ViewBinding<T extends com.garlanix.jzgoto.phone.activity.business.myself.myreplace.MyReplaceDetailsAty> extends ViewInjector<T> {
  /**
   * Passes target and source straight to ViewInjector; no field is bound in this constructor
   * itself.
   */
  public MyReplaceDetailsAty_ViewBinding(T target, View source) { super(target, source); }
  /**
   * Each field is handled in two steps. findRequiredView looks up the id in source, along with a
   * description naming the target field. castView then turns the found View into the type of the
   * field it is assigned to.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // The description strings repeat the field names exactly, so renaming a field in the activity
    // means changing both the assignment and its string here.
    view = finder.findRequiredView(source, R.id.myreplace_people_name_text_show, "field 'myreplace_people_name_text_show'");
    target.myreplace_people_name_text_show = finder.castView(view, R.id.myreplace_people_name_text_show, "field 'myreplace_people_name_text_show'");
    view = finder.findRequiredView(source, R.id.myreplace_color_text_show, "field 'myreplace_color_text_show'");
    target.myreplace_color_text_show = finder.castView(view, R.id.myreplace_color_text_show, "field 'myreplace_color_text_show'");
    // This id is assigned to a LinearLayout field rather than a TextView; it is the container that
    // updateMySale fills with dealer rows.
    view = finder.findRequiredView(source, R.id.myreplace_jxs_layout, "field 'myreplace_jxs_layout'");
    target.myreplace_jxs_layout = finder.castView(view, R.id.myreplace_jxs_layout, "field 'myreplace_jxs_layout'");
    view = finder.findRequiredView(source, R.id.myreplace_mileage_text_show, "field 'myreplace_mileage_text_show'");
    target.myreplace_mileage_text_show = finder.castView(view, R.id.myreplace_mileage_text_show, "field 'myreplace_mileage_text_show'");
    view = finder.findRequiredView(source, R.id.myreplace_new_fullname_text, "field 'myreplace_new_fullname_text'");
    target.myreplace_new_fullname_text = finder.castView(view, R.id.myreplace_new_fullname_text, "field 'myreplace_new_fullname_text'");
    view = finder.findRequiredView(source, R.id.myreplace_people_city_text_show, "field 'myreplace_people_city_text_show'");
    target.myreplace_people_city_text_show = finder.castView(view, R.id.myreplace_people_city_text_show, "field 'myreplace_people_city_text_show'");
    view = finder.findRequiredView(source, R.id.myreplace_new_price_text_show, "field 'myreplace_new_price_text_show'");
    target.myreplace_new_price_text_show = finder.castView(view, R.id.myreplace_new_price_text_show, "field 'myreplace_new_price_text_show'");
    view = finder.findRequiredView(source, R.id.myreplace_people_phone_text_show, "field 'myreplace_people_phone_text_show'");
    target.myreplace_people_phone_text_show = finder.castView(view, R.id.myreplace_people_phone_text_show, "field 'myreplace_people_phone_text_show'");
    view = finder.findRequiredView(source, R.id.myreplace_time_text_show, "field 'myreplace_time_text_show'");
    target.myreplace_time_text_show = finder.castView(view, R.id.myreplace_time_text_show, "field 'myreplace_time_text_show'");
    view = finder.findRequiredView(source, R.id.myreplace_place_text_show, "field 'myreplace_place_text_show'");
    target.myreplace_place_text_show = finder.castView(view, R.id.myreplace_place_text_show, "field 'myreplace_place_text_show'");
    view = finder.findRequiredView(source, R.id.myreplace_fullname_text, "field 'myreplace_fullname_text'");
    target.myreplace_fullname_text = finder.castView(view, R.id.myreplace_fullname_text, "field 'myreplace_fullname_text'");
    view = finder.findRequiredView(source, R.id.myreplace_valuation_text_show, "field 'myreplace_valuation_text_show'");
    target.myreplace_valuation_text_show = finder.castView(view, R.id.myreplace_valuation_text_show, "field 'myreplace_valuation_text_show'");
    view = finder.findRequiredView(source, R.id.myreplace_people_gender_text_show, "field 'myreplace_people_gender_text_show'");
    target.myreplace_people_gender_text_show = finder.castView(view, R.id.myreplace_people_gender_text_show, "field 'myreplace_people_gender_text_show'");
  }

  /**
   * Nulls every field that inject sets, in the same order, which drops the activity's references
   * to its views; inject has to run again before they are used.
   */
  @Override public void reset(T target) {
    target.myreplace_people_name_text_show = null;
    target.myreplace_color_text_show = null;
    target.myreplace_jxs_layout = null;
    target.myreplace_mileage_text_show = null;
    target.myreplace_new_fullname_text = null;
    target.myreplace_people_city_text_show = null;
    target.myreplace_new_price_text_show = null;
    target.myreplace_people_phone_text_show = null;
    target.myreplace_time_text_show = null;
    target.myreplace_place_text_show = null;
    target.myreplace_fullname_text = null;
    target.myreplace_valuation_text_show = null;
    target.myreplace_people_gender_text_show = null;
  }
}
