package com.garlanix.jzgoto.phone.sell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.pricechange.phone.CarChooseStyle;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/** Taps past the screens' double-tap guards; fills in a car as the pickers would. */
final class SellCarTestSupport {

    private SellCarTestSupport() {
    }

    /**
     * Lets the screens' half-second double-tap guard (on the wall clock) pass before the next tap,
     * and ButterKnife's, whose re-enabling post is lost when an earlier test's looper is dropped.
     */
    static void nextTap() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(550);
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers the screen that the activity just started for a result, as that screen does. */
    static Intent answer(Activity activity, Intent data) {
        Intent request = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        return request;
    }

    /**
     * Picks style 1234 (sold 2017-01 to 2019-12), types the mileage, picks the city 北京 (201) and
     * March 2018, through the screen's own rows and pickers.
     */
    static void chooseCar(Activity activity, String mileage) {
        CarChooseStyle style = new CarChooseStyle();
        style.setStyleId(1234);
        style.setModelId(56);
        style.setBrandId(7);
        style.setBrandName("大众");
        style.setFullName("大众 速腾 2018款 1.4T");
        style.setStyleLogo("1");
        style.setMinYear("2017-01");
        style.setMaxYear("2019-12");
        nextTap();
        activity.findViewById(R.id.sell_truck_carStyle_layout).performClick();
        answer(activity, new Intent().putExtra("mQueryCarStyle", style));
        ((EditText) activity.findViewById(R.id.sell_truck_carMileage_show_textView)).setText(mileage);
        nextTap();
        activity.findViewById(R.id.sell_truck_city_layout).performClick();
        answer(activity, new Intent().putExtra("cityName", "北京").putExtra("cityId", "201"));
        nextTap();
        activity.findViewById(R.id.sell_truck_carRegDate_layout).performClick();
        answer(activity, new Intent().putExtra("year", 2018).putExtra("month", 3));
        nextTap();
    }
}
