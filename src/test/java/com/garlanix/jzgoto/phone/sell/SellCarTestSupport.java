package com.garlanix.jzgoto.phone.sell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.ui.activity.choosestyle.ChooseCarInfoActivity;
import com.garlanix.jzgoto.phone.valuation.ValuationTestSupport;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;

/** Taps past the screens' double-tap guards; chooses and fills in a car as a user does. */
final class SellCarTestSupport {

    private SellCarTestSupport() {
    }

    /**
     * Lets the screens' half-second double-tap guard (on the wall clock) pass before the next tap,
     * and ButterKnife's, whose re-enabling post is lost when an earlier test's looper is dropped.
     */
    static void nextTap() {
        // Runs work the previous tap posted first, so it does not land inside the wait below.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            // 550 ms clears the screens' 500 ms wall-clock guard with a 50 ms margin.
            Thread.sleep(550);
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so the receiver is null. This re-enables every ButterKnife
            // click listener at once.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException | InterruptedException e) {
            // Wrapped so that callers need not declare the checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    /** Answers the screen that the activity just started for a result, as that screen does. */
    static Intent answer(Activity activity, Intent data) {
        // getNextStartedActivity consumes the request, so it must be read before the result is
        // delivered.
        Intent request = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        return request;
    }

    /**
     * Chooses 大众 高尔夫 2019款 2.0T 手动GTI (style 4002192) on the car choice screen, types the
     * mileage, picks the city 北京 (201) and March 2018, through the screen's own rows and pickers.
     */
    static void chooseCar(Activity activity, String mileage) throws InterruptedException {
        nextTap();
        activity.findViewById(R.id.sell_truck_carStyle_layout).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        ChooseCarInfoActivity choice = Robolectric.buildActivity(ChooseCarInfoActivity.class, request).setup().get();
        // These index pairs pick the rows on the choice screen. Changing them chooses a different
        // car from the one named above.
        ValuationTestSupport.chooseCar(choice, new int[]{3, 0}, new int[]{0, 1}, new int[]{1, 1});
        // Passes on the choice screen's own result code and intent, rather than assuming
        // RESULT_OK.
        shadowOf(activity).receiveResult(request, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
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
