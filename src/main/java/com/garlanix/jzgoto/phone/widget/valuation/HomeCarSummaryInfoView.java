package com.garlanix.jzgoto.phone.widget.valuation;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.event.CityChooseHolder;
import com.garlanix.jzgoto.phone.event.PriceChangeHolder;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.ToastUtils;
import com.garlanix.pricechange.phone.CarChooseStyle;

import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The home screen's car summary: style, first licence date, mileage and place, read by the
 * valuation buttons.
 */
public class HomeCarSummaryInfoView extends LinearLayout {

    TextView viewCarStyleTextLabel;
    TextView viewCarStyleTextview;
    RelativeLayout viewCarStyleContainer;
    TextView viewCarLicenseDateLabel;
    TextView viewCarLicenseDateTextview;
    RelativeLayout viewCarLicenseDateContainer;
    TextView viewMileageLabel;
    TextView viewMileageUnit;
    EditText viewMileageEditor;
    RelativeLayout mileageLayout;
    TextView viewCarPlaceLabel;
    TextView viewCarPlaceTextview;
    RelativeLayout viewCarPlaceContainer;

    private CarChooseStyle carStyle;
    private String registerDate = "";
    private String cityId = "";

    public HomeCarSummaryInfoView(Context context) {
        this(context, null);
    }

    public HomeCarSummaryInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_home_car_summary_info, this, true);
        // Binds the fields and clicks from the inflated layout; nothing else in this view works
        // before this.
        new HomeCarSummaryInfoView_ViewBinding(this, view);
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_car_style_container:
                // The result comes back as an event tagged with this view's id, so each such view
                // needs its own id.
                ActivityNavigator.openChooseCarInfoForResultWithId(getContext(), getId(), null);
                break;
            case R.id.view_car_license_date_container:
                Calendar now = Calendar.getInstance();
                new DatePickerDialog(getContext(), (picker, year, month, day) -> {
                    // The picker's month starts at 0, so month 2 gives "YYYY-03-01". The day is
                    // always 01.
                    registerDate = String.format(Locale.US, "%d-%02d-01", year, month + 1);
                    viewCarLicenseDateTextview.setText(year + "年" + (month + 1) + "月");
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), 1).show();
                break;
            case R.id.view_car_place_container:
                ActivityNavigator.openChooseCityForResult(getContext(), getId());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached. greenrobot EventBus throws on a second register of the
        // same object, so this pair must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /** The car and the city chosen on the screens this view opened with its id. */
    @Subscribe
    public void onEvent(PriceChangeHolder chosen) {
        // Every view of this kind hears the event; only the one whose id it carries applies it.
        if (chosen.type == getId()) {
            setResStyle(chosen.priceChange);
        }
    }

    @Subscribe
    public void onEvent(CityChooseHolder chosen) {
        if (chosen.type == getId()) {
            cityId = chosen.city.cityId;
            viewCarPlaceTextview.setText(chosen.city.cityName);
        }
    }

    public void setResStyle(CarChooseStyle style) {
        carStyle = style;
        viewCarStyleTextview.setText(style.getFullName());
    }

    public CarChooseStyle getCarStyle() {
        return carStyle;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getMileage() {
        return viewMileageEditor.getText().toString().trim();
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        // Read from the shown label, not from cityId.
        return viewCarPlaceTextview.getText().toString();
    }

    /** Tells the user the first field still empty. */
    public boolean isCarInfoComplete() {
        // Android resource ids are never 0, so 0 here means nothing is missing.
        int missing = 0;
        // Checked in screen order, and only the first gap is shown.
        if (carStyle == null) {
            missing = R.string.valtab_choose_style;
        } else if (TextUtils.isEmpty(registerDate)) {
            missing = R.string.valtab_choose_license_date;
        } else if (TextUtils.isEmpty(getMileage())) {
            missing = R.string.valtab_input_mileage;
        } else if (TextUtils.isEmpty(getCityName())) {
            // The place counts as chosen when its label has text, whatever cityId holds.
            missing = R.string.valtab_choose_place;
        }
        if (missing != 0) {
            ToastUtils.show(missing);
            return false;
        }
        return true;
    }
}
