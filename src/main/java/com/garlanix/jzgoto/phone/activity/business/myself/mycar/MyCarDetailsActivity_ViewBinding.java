/*
 * Binds MyCarDetailsActivity's annotated fields and click handlers. inject looks up each required
 * view in source, casts it and stores it in the matching field. It then gives the sale and replace
 * layouts listeners that forward to the activity's single onClick. reset nulls the same fields; it
 * does not touch the click listeners.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.mycar;

import android.view.View;

import com.garlanix.jzgoto.phone.activity.common.ViewInjector;
import butterknife.internal.DebouncingOnClickListener;

import com.garlanix.jzgoto.phone.R;

public class MyCarDetailsActivity_ViewBinding<T extends com.garlanix.jzgoto.phone.activity.business.myself.mycar.MyCarDetailsActivity> extends ViewInjector<T> {
  public MyCarDetailsActivity_ViewBinding(T target, View source) { super(target, source); }
    /**
     * Each field follows the same two steps, a required lookup then a cast, where the description
     * string names the field in errors. A layout lacking any of these ids fails at the lookup
     * rather than leaving the field null.
     */
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.viewGroup, "field 'viewGroup'");
        target.viewGroup = finder.castView(view, R.id.viewGroup, "field 'viewGroup'");
        view = finder.findRequiredView(source, R.id.mycar_color_text_show, "field 'mycar_color_text_show'");
        target.mycar_color_text_show = finder.castView(view, R.id.mycar_color_text_show, "field 'mycar_color_text_show'");
        view = finder.findRequiredView(source, R.id.mycar_valuation_text_show, "field 'mycar_valuation_text_show'");
        target.mycar_valuation_text_show = finder.castView(view, R.id.mycar_valuation_text_show, "field 'mycar_valuation_text_show'");
        view = finder.findRequiredView(source, R.id.mycar_mileage_text_show, "field 'mycar_mileage_text_show'");
        target.mycar_mileage_text_show = finder.castView(view, R.id.mycar_mileage_text_show, "field 'mycar_mileage_text_show'");
        view = finder.findRequiredView(source, R.id.chart_line, "field 'chart1'");
        target.chart1 = finder.castView(view, R.id.chart_line, "field 'chart1'");
        view = finder.findRequiredView(source, R.id.mycar_time_text_show, "field 'mycar_time_text_show'");
        target.mycar_time_text_show = finder.castView(view, R.id.mycar_time_text_show, "field 'mycar_time_text_show'");
        view = finder.findRequiredView(source, R.id.mycar_place_text_show, "field 'mycar_place_text_show'");
        target.mycar_place_text_show = finder.castView(view, R.id.mycar_place_text_show, "field 'mycar_place_text_show'");
        view = finder.findRequiredView(source, R.id.mycar_fullname_text, "field 'mycar_fullname_text'");
        target.mycar_fullname_text = finder.castView(view, R.id.mycar_fullname_text, "field 'mycar_fullname_text'");
        view = finder.findRequiredView(source, R.id.chart_textiview, "field 'chart_textiview'");
        target.chart_textiview = finder.castView(view, R.id.chart_textiview, "field 'chart_textiview'");
        view = finder.findRequiredView(source, R.id.mycar_details_sale_text, "field 'mycar_details_sale_text'");
        target.mycar_details_sale_text = finder.castView(view, R.id.mycar_details_sale_text, "field 'mycar_details_sale_text'");
        // Both click targets share target.onClick, which tells them apart by view id.
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap does not send two sale or replace actions.
        view = finder.findRequiredView(source, R.id.mycar_details_sale_layout, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.mycar_details_replace_layout, "method 'onClick'");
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
     * Clears the bound view fields so they no longer point at the old layout. It covers the same
     * eleven fields that inject sets and leaves the listeners in place.
     */
    @Override public void reset(T target) {
        target.viewpager = null;
        target.viewGroup = null;
        target.mycar_color_text_show = null;
        target.mycar_valuation_text_show = null;
        target.mycar_mileage_text_show = null;
        target.chart1 = null;
        target.mycar_time_text_show = null;
        target.mycar_place_text_show = null;
        target.mycar_fullname_text = null;
        target.chart_textiview = null;
        target.mycar_details_sale_text = null;
    }
}
