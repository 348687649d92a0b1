/*
 * A three-tab bar for all, old and new cars. A tap on a tab runs setButtonType with 0, 1 or 2,
 * which paints that tab's text and underline blue, resets the other two, hands the type to the
 * registered callback as the string "0", "1" or "2", and logs an analytics event. setButtonType is
 * public as well, so code can select a tab without a tap, with the same callback and event.
 */
package com.garlanix.jzgoto.phone.widget.buycar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;

public class BuyCarNewOrOldView extends LinearLayout {

    /**
     * One row, label and underline per tab; setButtonType styles them as matching triples.
     */
    private RelativeLayout allCarLayout, oldCarLayout, newCarLayout;
    private TextView allCarText, oldCarText, newCarText;
    private View allCarIndicator, oldCarIndicator, newCarIndicator;
    private Context context;
    /**
     * Must be set through setRequestNewOrOldBuyCarCallback before any tab is chosen, since
     * setButtonType calls it without a null check.
     */
    private ButtonTypeCallback callback;

    public interface ButtonTypeCallback {
        void onTypeSelected(String type);
    }

    public BuyCarNewOrOldView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public BuyCarNewOrOldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public BuyCarNewOrOldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * The context must be an Activity, or the cast used to read the display width throws
     * ClassCastException. The inflated row is sized to the full display width in pixels, with its
     * height wrapping its content.
     */
    private void initView() {

        View view = LayoutInflater.from(context).inflate(R.layout.view_buycar_neworold_layout, null);
        allCarLayout = (RelativeLayout) view.findViewById(R.id.view_buycar_allCar_RelativeLayout);
        oldCarLayout = (RelativeLayout) view.findViewById(R.id.view_buycar_oldCar_RelativeLayout);
        newCarLayout = (RelativeLayout) view.findViewById(R.id.view_buycar_newCar_RelativeLayout);
        allCarText = (TextView) view.findViewById(R.id.view_buycar_allCar_TextView);
        oldCarText = (TextView) view.findViewById(R.id.view_buycar_oldCar_textView);
        newCarText = (TextView) view.findViewById(R.id.view_buycar_newCar_textView);
        allCarIndicator = view.findViewById(R.id.view_buycar_allCar_bottomView);
        oldCarIndicator = view.findViewById(R.id.view_buycar_oldCar_bottomView);
        newCarIndicator = view.findViewById(R.id.view_buycar_newCar_bottomView);


        allCarLayout.setOnClickListener(clickListener);
        oldCarLayout.setOnClickListener(clickListener);
        newCarLayout.setOnClickListener(clickListener);

        Display display = ((Activity) (getContext())).getWindowManager().getDefaultDisplay();
        view.setLayoutParams(new LinearLayout.LayoutParams(display.getWidth(), LayoutParams.WRAP_CONTENT));
        addView(view);
    }

    public void setRequestNewOrOldBuyCarCallback(ButtonTypeCallback callback) {
        this.callback = callback;
    }

    /**
     * Either argument may be null; only the non-null ones are recolored.
     */
    private void setSelectedStyle(TextView textView, View bellow) {
        if (textView != null)
            textView.setTextColor(getResources().getColor(R.color.text_blue));
        if (bellow != null) {
            bellow.setBackgroundColor(getResources().getColor(R.color.text_blue));
        }
    }

    private void setNormalStyle(TextView textView, View bellow) {
        if (textView != null)
            textView.setTextColor(getResources().getColor(R.color.grey_for_valuation));
        if (bellow != null) {
            bellow.setBackgroundColor(getResources().getColor(R.color.background));
        }
    }

    /**
     * Values other than 0, 1 and 2 change nothing and fire no callback or event. Example: 1
     * highlights the old-car tab, sends "1" to the callback and logs the old-car event.
     */
    public void setButtonType(int type) {
        switch (type) {
            case 0:
                setSelectedStyle(allCarText, allCarIndicator);
                setNormalStyle(oldCarText, oldCarIndicator);
                setNormalStyle(newCarText, newCarIndicator);
                callback.onTypeSelected("0");
                AnalyticsUtils.onEvent(getContext(), "V505_BuyCar_All_Button");
                break;
            case 1:
                setNormalStyle(allCarText, allCarIndicator);
                setSelectedStyle(oldCarText, oldCarIndicator);
                setNormalStyle(newCarText, newCarIndicator);
                callback.onTypeSelected("1");
                AnalyticsUtils.onEvent(getContext(), "V515_BuyCar_OldCar_Button");
                break;
            case 2:
                setNormalStyle(allCarText, allCarIndicator);
                setNormalStyle(oldCarText, oldCarIndicator);
                setSelectedStyle(newCarText, newCarIndicator);
                callback.onTypeSelected("2");
                AnalyticsUtils.onEvent(getContext(), "V515_BuyCar_NewCar_Button");
                break;
        }
    }

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Maps the tapped tab's layout id to its type number; clicks from other views fall
            // through and do nothing.
            switch (v.getId()) {
                case R.id.view_buycar_allCar_RelativeLayout:
                    setButtonType(0);
                    break;
                case R.id.view_buycar_oldCar_RelativeLayout:
                    setButtonType(1);
                    break;
                case R.id.view_buycar_newCar_RelativeLayout:
                    setButtonType(2);
                    break;
            }
        }
    };

}
