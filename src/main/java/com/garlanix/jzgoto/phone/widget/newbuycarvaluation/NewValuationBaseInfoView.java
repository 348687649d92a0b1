/*
 * Composite view that inflates the base-info layout into itself and fills fields for its image,
 * text and layout children. Each constructor calls initView, so the fields are set as soon as
 * construction ends; ButterKnife does the lookups through NewValuationBaseInfoView_ViewBinding,
 * which assigns these package-private fields directly.
 */
package com.garlanix.jzgoto.phone.widget.newbuycarvaluation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.jzgoto.phone.R;

public class NewValuationBaseInfoView  extends LinearLayout {
    /**
     * Package-private and non-final, because the binding class in the same package assigns these
     * fields and unbind sets them back to null.
     */
    @BindView(R.id.valuation_sell_carInfo_imageView)
    ImageView valuationSellCarInfoImageView;
    @BindView(R.id.valuation_sell_carInfo_name)
    TextView valuationSellCarInfoName;
    @BindView(R.id.valuation_sell_carInfo_date)
    TextView valuationSellCarInfoDate;
    @BindView(R.id.valuation_sell_carInfo_mileage)
    TextView valuationSellCarInfoMileage;
    @BindView(R.id.valuation_sell_carInfo_region)
    TextView valuationSellCarInfoRegion;
    @BindView(R.id.valuation_sell_carInfo_rightcenter)
    LinearLayout valuationSellCarInfoRightcenter;
    @BindView(R.id.new_car_price)
    TextView newCarPrice;

    public NewValuationBaseInfoView(Context context) {
        super(context);
        initView();
    }

    public NewValuationBaseInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewValuationBaseInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Inflating with a null parent drops the root element's layout_* attributes, so addView
        // gives the root this LinearLayout's default parameters. Binding comes last because the
        // ids are looked up inside root.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.activity_buycar_new_valuation_base_info,null);
        addView(root);
        ButterKnife.bind(this, root);
    }
}
