/*
 * Binds views from the inflated layout `source` into fields of
 * `AuthenticationCarResourceDetailActivity` by id, using Butter Knife's helpers. Each view must
 * exist and have the expected type. Two title-bar views are also wired to the activity's click
 * methods. The constructor does all binding in one pass. `unbind` reverses it by clearing
 * `target`, every bound field and the two click listeners. `unbind` may run only once, because a
 * second call finds `target` already null and throws.
 */
package com.garlanix.jzgoto.phone.ui.activity.buycar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.AuthCarCheckResultView;
import com.garlanix.jzgoto.phone.widget.CutomNestedScrollView;
import com.garlanix.jzgoto.phone.widget.RealCarConfigurationView;
import com.youth.banner.Banner;

public class AuthenticationCarResourceDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held so that `unbind` can clear the activity's fields; a null value marks the bindings as
     * already cleared.
     */
    private AuthenticationCarResourceDetailActivity target;
    /**
     * The raw title views are kept apart from the typed fields because `unbind` nulls
     * `target.titleLeft` and `target.titleRight` before it removes their listeners.
     */
    private View viewTitleLeft;
    private View viewTitleRight;

    public AuthenticationCarResourceDetailActivity_ViewBinding(final AuthenticationCarResourceDetailActivity target, View source) {
        this.target = target;

        View view;
        // `findRequiredViewAsType` throws when the id is absent from `source` or the view is not
        // of the given class; the quoted text only describes the field in that error message.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.carDetailTopFrameLayout = Utils.findRequiredViewAsType(source, R.id.car_detail_top_frameLayout, "field 'carDetailTopFrameLayout'", FrameLayout.class);
        target.viewCarName = Utils.findRequiredViewAsType(source, R.id.viewCarName, "field 'viewCarName'", TextView.class);
        target.viewPubTime = Utils.findRequiredViewAsType(source, R.id.viewPubTime, "field 'viewPubTime'", TextView.class);
        target.carInfoLayout = Utils.findRequiredViewAsType(source, R.id.car_info_layout, "field 'carInfoLayout'", LinearLayout.class);
        target.viewEvaluateCar = Utils.findRequiredViewAsType(source, R.id.viewEvaluateCar, "field 'viewEvaluateCar'", TextView.class);
        target.valuationLayout = Utils.findRequiredViewAsType(source, R.id.valuation_layout, "field 'valuationLayout'", RelativeLayout.class);
        target.carDetailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_details_recyclerView, "field 'carDetailsRecyclerView'", RecyclerView.class);
        target.detailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.details_recyclerView, "field 'detailsRecyclerView'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", CutomNestedScrollView.class);
        // The view is fetched untyped first so the same reference can both be cast into the field
        // and receive the click listener; the text names every binding that needs this id.
        view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft', method 'finished', and method 'onViewClicked'");
        target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", AppCompatImageView.class);
        viewTitleLeft = view;
        // Butter Knife's debouncing listener lets one click through and drops further clicks that
        // arrive before that one has been handled, so `doClick` runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both handlers get the same clicked view, `finished` first and then
                // `onViewClicked`.
                target.finished(clickedView);
                target.onViewClicked(clickedView);
            }
        });
        target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", AppCompatTextView.class);
        target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", AppCompatTextView.class);
        // The right title view gets only `onViewClicked`, so the activity must tell the two views
        // apart by the id of the view it receives.
        view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
        target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", AppCompatImageView.class);
        viewTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", CollapsingToolbarLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.realCarConfigurationView = Utils.findRequiredViewAsType(source, R.id.realCarConfigurationView, "field 'realCarConfigurationView'", RealCarConfigurationView.class);
        target.authCarCheckResult = Utils.findRequiredViewAsType(source, R.id.authCarCheckResult, "field 'authCarCheckResult'", AuthCarCheckResultView.class);
        target.imgYirz = Utils.findRequiredViewAsType(source, R.id.img_yirz, "field 'imgYirz'", ImageView.class);
        target.tvValuationPrice = Utils.findRequiredViewAsType(source, R.id.tv_valuation_price, "field 'tvValuationPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        AuthenticationCarResourceDetailActivity target = this.target;
        // The guard makes a repeated `unbind` fail loudly instead of dereferencing listeners that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // `target` is cleared before the fields so the binding stops pointing at the activity even
        // though the local copy is still used below.
        this.target = null;

        target.banner = null;
        target.carDetailTopFrameLayout = null;
        target.viewCarName = null;
        target.viewPubTime = null;
        target.carInfoLayout = null;
        target.viewEvaluateCar = null;
        target.valuationLayout = null;
        target.carDetailsRecyclerView = null;
        target.detailsRecyclerView = null;
        target.nestedScrollView = null;
        target.titleLeft = null;
        target.titleMiddle = null;
        target.titleRightTv = null;
        target.titleRight = null;
        target.layoutTitle = null;
        target.llContent = null;
        target.realCarConfigurationView = null;
        target.authCarCheckResult = null;
        target.imgYirz = null;
        target.tvValuationPrice = null;

        // Removing the listeners releases the anonymous classes that capture `target`; without
        // this the title views would keep the activity reachable.
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
    }
}
