package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.model.CarData;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 车源列表的一行：图片、车名、里程、上牌时间、地区、售价和估价，下架的车另有标记。
 */
public class CarBaseItemView extends LinearLayout {
    ImageView mCarImageView;
    TextView mCarNameTextView;
    TextView mMileageTextView;
    TextView mDateTextView;
    TextView mRegionTextView;
    TextView mCarPriceTextView;
    TextView mCarEvaluatePriceTextView;
    View mCarEvaluatePriceContainer;
    View mCarOfflineContainer;
    View mItemDividerView;

    public CarBaseItemView(Context context) {
        super(context);
        // Inflates straight into this LinearLayout; this must run before bind, which looks views
        // up in this hierarchy.
        inflate(context, R.layout.view_car_base_item, this);
        ButterKnife.bind(this);
    }

    public void setData(CarData car) {
        mCarNameTextView.setText(car.getCarName());
        mMileageTextView.setText(car.getMileage());
        mDateTextView.setText(car.getRegDate());
        mRegionTextView.setText(car.getCityName());
        mCarPriceTextView.setText(car.getPrice());
        // Hides the whole estimate container, label included, when the estimate is null or empty.
        mCarEvaluatePriceContainer.setVisibility(TextUtils.isEmpty(car.getEvalPrice()) ? GONE : VISIBLE);
        mCarEvaluatePriceTextView.setText(car.getEvalPrice());
        // Runs on every setData, so a reused row shows this car's picture, not the one it held
        // before.
        ImageLoader.getInstance().displayImage(car.getImgUrl(), mCarImageView, AppContext.imageOptions);
    }

    public void setOffline(boolean offline) {
        mCarOfflineContainer.setVisibility(offline ? VISIBLE : GONE);
    }

    /** The last row of a list has no divider under it. */
    public void setDivider(boolean last) {
        // Pass true for the last row so the list does not end with a line.
        mItemDividerView.setVisibility(last ? GONE : VISIBLE);
    }
}
