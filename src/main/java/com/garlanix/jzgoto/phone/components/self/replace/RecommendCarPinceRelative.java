/*
 * Lets the user pick a range on a RangeBar and hands the range out through a ViewCallback. Each
 * time the bar changes, the listener parses both pin labels, clamps them into 0 to 100, orders
 * them so that left is not above right, stores them, and reports them through barOneValueChange.
 * Tapping the apply button builds a ViewModels from the stored pair and passes it to
 * returnModelsTo. The stored pair starts at 0 and 100, so applying before the bar moves reports
 * the full range.
 */
package com.garlanix.jzgoto.phone.components.self.replace;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appyvet.rangebar.RangeBar;
import com.garlanix.jzgoto.phone.R;

import java.io.Serializable;

public class RecommendCarPinceRelative extends RelativeLayout {

    private Button mBtnApply;
    private RangeBar mRangeBarOne;
    private TextView mTvCarPince;

    /**
     * Hold the last clamped and ordered values from the bar; the apply button reads these fields,
     * not the bar itself.
     */
    private double mBarOneLeftValue = 0;
    private double mBarOneRightValue = 100;
    /**
     * Null until setViewCallback is called; bar changes and apply taps are not reported while it
     * is null, but the stored values still update.
     */
    private ViewCallback mViewCallback = null;

    public RecommendCarPinceRelative(Context context, AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public RecommendCarPinceRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RecommendCarPinceRelative(Context context) {
        super(context);
        initView();
    }

    /**
     * Inflates the layout with this view as parent so its children are attached here and can be
     * found by initWidget; initWidget must run before initListener, which uses the fields it sets.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.self_recommend_car_prince_layout,
                RecommendCarPinceRelative.this);
        initWidget();
        initListener();
    }

    public static interface ViewCallback {
        void returnModelsTo(ViewModels models);

        void barOneValueChange(double barOneLeftValue, double barOneRightValue);

    }

    private void initWidget() {
        mBtnApply = (Button) findViewById(R.id.btn_self_recommend_car_prince_ok);
        mRangeBarOne = (RangeBar) findViewById(R.id.range_bar_one);
        mTvCarPince = (TextView) findViewById(R.id.tv_self_recommend_car_prince);
    }

    /**
     * Both values are narrowed to float for the RangeBar, so doubles that need more precision are
     * rounded.
     */
    public void setCarOneValue(double left, double left2) {
        mRangeBarOne.setRangePinsByValue((float) left, (float) left2);
    }

    public void setCarTwoValue(float left, float left2) {
    }

    private void initListener() {
        OnClickListener viewListener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dispatching by view id lets one listener serve several views; only the apply
                // button is handled.
                switch (v.getId()) {
                    case R.id.btn_self_recommend_car_prince_ok:
                        if (mViewCallback != null) {
                            // A new ViewModels is made on each tap, so a receiver that keeps it is
                            // not affected by later bar changes; only the two range values are
                            // set, and the two string fields stay null.
                            ViewModels models = new ViewModels();
                            models.setmLeftValue(mBarOneLeftValue);
                            models.setmRightValue(mBarOneRightValue);
                            mViewCallback.returnModelsTo(models);
                        }
                        break;

                    default:
                        break;
                }
            }
        };
        mBtnApply.setOnClickListener(viewListener);

        mRangeBarOne
                .setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
                    @Override
                    public void onRangeChangeListener(RangeBar rangeBar,
                                                      int leftPinIndex, int rightPinIndex,
                                                      String leftPinValue, String rightPinValue) {
                        // The pin labels are parsed as doubles; a label that is not a number makes
                        // Double.valueOf throw NumberFormatException.
                        mBarOneLeftValue = Double.valueOf(leftPinValue);
                        mBarOneRightValue = Double.valueOf(rightPinValue);
                        /** 将数值限制在0到100的范围内 **/
                        if (mBarOneLeftValue < 0) {
                            mBarOneLeftValue = 0;
                        }
                        if (mBarOneRightValue > 100) {
                            mBarOneRightValue = 100;
                        }

                        // Each bound is clamped at both ends, so a right value of -3 becomes 0 and
                        // a left value of 130 becomes 100.
                        if (mBarOneRightValue < 0) {
                            mBarOneRightValue = 0;
                        }
                        if (mBarOneLeftValue > 100) {
                            mBarOneLeftValue = 100;
                        }

                        // Swaps after clamping so the reported pair is ascending: labels 80 and 30
                        // become left 30 and right 80.
                        if (mBarOneLeftValue > mBarOneRightValue) {
                            double cache = mBarOneRightValue;
                            mBarOneRightValue = mBarOneLeftValue;
                            mBarOneLeftValue = cache;
                        }

                        if (mViewCallback != null) {
                            mViewCallback.barOneValueChange(mBarOneLeftValue,
                                    mBarOneRightValue);
                        }
                    }
                });
    }

    public void setViewCallback(ViewCallback callb) {
        mViewCallback = callb;
    }

    /**
     * Result handed to returnModelsTo; from the apply button, mLeftValue and mRightValue hold the
     * ordered range within 0 to 100.
     */
    public class ViewModels implements Serializable {
        private static final long serialVersionUID = 1L;
        private String mCarPrince;
        private String mCarUseCost;
        private double mLeftValue;
        private double mRightValue;

        public String getmCarPrince() {
            return mCarPrince;
        }

        public void setmCarPrince(String mCarPrince) {
            this.mCarPrince = mCarPrince;
        }

        public String getmCarUseCost() {
            return mCarUseCost;
        }

        public void setmCarUseCost(String mCarUseCost) {
            this.mCarUseCost = mCarUseCost;
        }

        public double getmLeftValue() {
            return mLeftValue;
        }

        public void setmLeftValue(double mLeftValue) {
            this.mLeftValue = mLeftValue;
        }

        public double getmRightValue() {
            return mRightValue;
        }

        public void setmRightValue(double mRightValue) {
            this.mRightValue = mRightValue;
        }
    }
}
