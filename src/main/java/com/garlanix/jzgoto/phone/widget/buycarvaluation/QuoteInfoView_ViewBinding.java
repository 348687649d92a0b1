/*
 * Wires QuoteInfoView's annotated fields and its tile click handler to an inflated layout;
 * ButterKnife.bind in QuoteInfoView.initView creates this class to do that. The constructor looks
 * up every view by id and assigns it straight into the target's package-private fields. It then
 * attaches a debouncing click listener to each of the three price tiles, which forwards to
 * target.onClick. unbind reverses this by clearing every field and detaching the three listeners,
 * and it may run only once.
 */
package com.garlanix.jzgoto.phone.widget.buycarvaluation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class QuoteInfoView_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, so a second unbind sees null and throws.
     */
    private QuoteInfoView target;

    /**
     * The three tiles are kept as plain Views only so that unbind can remove the listeners set on
     * them.
     */
    private View lowPriceView;
    private View mediumPriceView;
    private View highPriceView;

    public QuoteInfoView_ViewBinding(final QuoteInfoView target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.tvQuoteTip = Utils.findRequiredViewAsType(source, R.id.tvQuoteTip, "field 'tvQuoteTip'", TextView.class);
        target.tvLowPriceChecked = Utils.findRequiredViewAsType(source, R.id.tvLowPriceChecked, "field 'tvLowPriceChecked'", TextView.class);
        target.llLowPriceChecked = Utils.findRequiredViewAsType(source, R.id.llLowPriceChecked, "field 'llLowPriceChecked'", CardView.class);
        target.tvLowPriceNormal = Utils.findRequiredViewAsType(source, R.id.tvLowPriceNormal, "field 'tvLowPriceNormal'", TextView.class);
        target.cvLowPriceNormal = Utils.findRequiredViewAsType(source, R.id.cvLowPriceNormal, "field 'cvLowPriceNormal'", CardView.class);
        target.ivLine1 = Utils.findRequiredViewAsType(source, R.id.iv_line1, "field 'ivLine1'", ImageView.class);
        // The tile is found and cast in two steps because the same view also receives the click
        // listener.
        view = Utils.findRequiredView(source, R.id.rlLowPrice, "field 'rlLowPrice' and method 'onClick'");
        target.rlLowPrice = Utils.castView(view, R.id.rlLowPrice, "field 'rlLowPrice'", RelativeLayout.class);
        lowPriceView = view;
        // ButterKnife's debouncing listener drops any click delivered before the main thread
        // re-enables clicks after the previous one, then forwards the click to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvMediumPriceChecked = Utils.findRequiredViewAsType(source, R.id.tvMediumPriceChecked, "field 'tvMediumPriceChecked'", TextView.class);
        target.llMediumPriceChecked = Utils.findRequiredViewAsType(source, R.id.llMediumPriceChecked, "field 'llMediumPriceChecked'", CardView.class);
        target.tvMediumPriceNormal = Utils.findRequiredViewAsType(source, R.id.tvMediumPriceNormal, "field 'tvMediumPriceNormal'", TextView.class);
        target.cvMediumPriceNormal = Utils.findRequiredViewAsType(source, R.id.cvMediumPriceNormal, "field 'cvMediumPriceNormal'", CardView.class);
        target.ivLine2 = Utils.findRequiredViewAsType(source, R.id.iv_line2, "field 'ivLine2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rlMediumPrice, "field 'rlMediumPrice' and method 'onClick'");
        target.rlMediumPrice = Utils.castView(view, R.id.rlMediumPrice, "field 'rlMediumPrice'", RelativeLayout.class);
        mediumPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvHighPriceChecked = Utils.findRequiredViewAsType(source, R.id.tvHighPriceChecked, "field 'tvHighPriceChecked'", TextView.class);
        target.llHighPriceChecked = Utils.findRequiredViewAsType(source, R.id.llHighPriceChecked, "field 'llHighPriceChecked'", CardView.class);
        target.tvHighPriceNormal = Utils.findRequiredViewAsType(source, R.id.tvHighPriceNormal, "field 'tvHighPriceNormal'", TextView.class);
        target.cvHighPriceNormal = Utils.findRequiredViewAsType(source, R.id.cvHighPriceNormal, "field 'cvHighPriceNormal'", CardView.class);
        target.ivLine3 = Utils.findRequiredViewAsType(source, R.id.iv_line3, "field 'ivLine3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rlHighPrice, "field 'rlHighPrice' and method 'onClick'");
        target.rlHighPrice = Utils.castView(view, R.id.rlHighPrice, "field 'rlHighPrice'", RelativeLayout.class);
        highPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The radio group is bound before the constructor returns, which initView relies on when
        // it registers its checked listener.
        target.rbConditionOrdinary = Utils.findRequiredViewAsType(source, R.id.rbConditionOrdinary, "field 'rbConditionOrdinary'", RadioButton.class);
        target.rbConditionWell = Utils.findRequiredViewAsType(source, R.id.rbConditionWell, "field 'rbConditionWell'", RadioButton.class);
        target.rbConditionExcellent = Utils.findRequiredViewAsType(source, R.id.rbConditionExcellent, "field 'rbConditionExcellent'", RadioButton.class);
        target.rgCarCondition = Utils.findRequiredViewAsType(source, R.id.rgCarCondition, "field 'rgCarCondition'", RadioGroup.class);
        target.tvSuggestPriceRange = Utils.findRequiredViewAsType(source, R.id.tvSuggestPriceRange, "field 'tvSuggestPriceRange'", TextView.class);
        target.ivPoint1 = Utils.findRequiredViewAsType(source, R.id.iv_point1, "field 'ivPoint1'", ImageView.class);
        target.ivPoint2 = Utils.findRequiredViewAsType(source, R.id.iv_point2, "field 'ivPoint2'", ImageView.class);
        target.ivPoint3 = Utils.findRequiredViewAsType(source, R.id.iv_point3, "field 'ivPoint3'", ImageView.class);
    }

    @Override
    public void unbind() {
        QuoteInfoView target = this.target;
        // Clearing target first makes any later unbind fail at once instead of running the
        // clearing a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQuoteTip = null;
        target.tvLowPriceChecked = null;
        target.llLowPriceChecked = null;
        target.tvLowPriceNormal = null;
        target.cvLowPriceNormal = null;
        target.ivLine1 = null;
        target.rlLowPrice = null;
        target.tvMediumPriceChecked = null;
        target.llMediumPriceChecked = null;
        target.tvMediumPriceNormal = null;
        target.cvMediumPriceNormal = null;
        target.ivLine2 = null;
        target.rlMediumPrice = null;
        target.tvHighPriceChecked = null;
        target.llHighPriceChecked = null;
        target.tvHighPriceNormal = null;
        target.cvHighPriceNormal = null;
        target.ivLine3 = null;
        target.rlHighPrice = null;
        target.rbConditionOrdinary = null;
        target.rbConditionWell = null;
        target.rbConditionExcellent = null;
        target.rgCarCondition = null;
        target.tvSuggestPriceRange = null;
        target.ivPoint1 = null;
        target.ivPoint2 = null;
        target.ivPoint3 = null;

        // Removing the listeners drops the anonymous instances that capture target, so the tiles
        // no longer reach it.
        lowPriceView.setOnClickListener(null);
        lowPriceView = null;
        mediumPriceView.setOnClickListener(null);
        mediumPriceView = null;
        highPriceView.setOnClickListener(null);
        highPriceView = null;
    }
}
