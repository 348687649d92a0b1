/*
 * Connects eight fields of a UserAppraiseView to views found by id under a source view, and
 * disconnects them again. The constructor looks up each view and casts it to its field's type.
 * unbind may run only once: it clears the stored target before nulling every field, so a second
 * call throws IllegalStateException.
 */
package com.garlanix.jzgoto.phone.widget.buycarvaluation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.TagFlowLayout;

public class UserAppraiseView_ViewBinding implements Unbinder {
    private UserAppraiseView target;

    public UserAppraiseView_ViewBinding(UserAppraiseView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is not of the given class,
        // and it names the quoted field in the error, so a layout change that drops one of these
        // ids breaks binding at once.
        target.tvPadding = Utils.findRequiredViewAsType(source, R.id.tv_padding, "field 'tvPadding'", TextView.class);
        target.llFutureTrendValuation = Utils.findRequiredViewAsType(source, R.id.ll_future_trend_valuation, "field 'llFutureTrendValuation'", LinearLayout.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.tvOilConsumption = Utils.findRequiredViewAsType(source, R.id.tvOilConsumption, "field 'tvOilConsumption'", TextView.class);
        target.componentScoreFlowLayout =
                Utils.findRequiredViewAsType(source, R.id.componentScoreFlowLayout, "field 'componentScoreFlowLayout'", TagFlowLayout.class);
        target.appraiseGoodRecyclerView =
                Utils.findRequiredViewAsType(source, R.id.appraiseGoodRecyclerView, "field 'appraiseGoodRecyclerView'", RecyclerView.class);
        target.appraiseBadRecyclerView =
                Utils.findRequiredViewAsType(source, R.id.appraiseBadRecyclerView, "field 'appraiseBadRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local so the field can be cleared first, which marks the
        // binding as used even if a later line throws.
        UserAppraiseView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPadding = null;
        target.llFutureTrendValuation = null;
        target.tvScore = null;
        target.ratingBar = null;
        target.tvOilConsumption = null;
        target.componentScoreFlowLayout = null;
        target.appraiseGoodRecyclerView = null;
        target.appraiseBadRecyclerView = null;
    }
}
