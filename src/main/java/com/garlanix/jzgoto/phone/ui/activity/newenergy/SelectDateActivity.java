/*
 * Shows a bottom-anchored window with year, month and optional day wheels for picking a date
 * between bounds passed in the launching intent, and hands the pick back as a year-month-day
 * string. onCreate reads the bounds, preselects either a preset date or today, and wires change
 * listeners. A year or month change calls updateMonthPicker, which narrows the month range for the
 * selected year and then calls updateDayPicker to fit the day range to that month. The current*
 * fields track the latest selection, while returnSelectedDate reads the wheels' own values when
 * the done handler runs.
 */
package com.garlanix.jzgoto.phone.ui.activity.newenergy;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.MyNumberPicker;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SelectDateActivity extends FragmentActivity {

    @BindView(R.id.time_title)
    TextView timeTitle;
    @BindView(R.id.yearNumberPicker)
    MyNumberPicker yearNumberPicker;
    @BindView(R.id.monthNumberPicker)
    MyNumberPicker monthNumberPicker;
    @BindView(R.id.dial_layout)
    LinearLayout dialLayout;
    @BindView(R.id.dayNumberPicker)
    MyNumberPicker dayNumberPicker;
    @BindView(R.id.txtdayNumberPicker)
    TextView txtdayNumberPicker;
    private Unbinder unbinder;

    /**
     * Hold today's date after onCreate starts, then follow the user's latest pick; the year and
     * month values steer the initial month range and the fallback preselection.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;

    /**
     * Inclusive bounds of the selectable range, read from intent extras in onCreate; a positive
     * term replaces minYear, maxYear and minMonth.
     */
    private int maxYear = 0;
    private int maxMonth = 0;
    private int maxDay = 0;
    private int minYear;
    private int minMonth = 1;
    private int minDay = 1;
    /**
     * Number of years the range spans forward from today when positive; zero keeps the explicit
     * bounds.
     */
    private int term;
    /**
     * Optional preset date from the "ymd" extra, as year-month-day or year-month parts separated
     * by hyphens.
     */
    private String selectedDate;

    int screenWidth;
    int screenHeight;
    /**
     * When false, the day wheel and its label are hidden.
     */
    private boolean showDay = true;

    /**
     * Closes without setting a result, so the caller gets a canceled result; the View parameter
     * lets it serve as a layout click handler.
     */
    public void cancel(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle inState) {
        // Window features have to be requested before setContentView, so this runs before the
        // layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置当前window是全屏的
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(inState);
        // Touching outside the window also closes it without a result.
        setFinishOnTouchOutside(true);
        setContentView(R.layout.activity_date_sheettime);
        unbinder = ButterKnife.bind(this);
        Date date = new Date(System.currentTimeMillis());
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        currentYear = cal.get(Calendar.YEAR);
        currentMonth = cal.get(Calendar.MONTH) + 1;
        currentDay = cal.get(Calendar.DAY_OF_MONTH);
        // Sizes the window as a bottom sheet at full display width and half the display height,
        // e.g. a 1080x1920 display gives a 1080x960 window.
        Display getSize = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wl = this.getWindow().getAttributes();
        Point size = new Point();
        getSize.getSize(size);
        int y = size.y;
        int x = size.x;
        screenWidth = size.x;
        screenHeight = size.y;
        wl.gravity = Gravity.BOTTOM;
        wl.height = (int) (y * 0.50);
        wl.width = (x * 1);
        wl.alpha = 1.0f;
        SelectDateActivity.this.getWindow().setAttributes(wl);
        final Intent intent = getIntent();
        // Missing extras fall back to today for the upper bound and to January 1 twenty years back
        // for the lower one.
        maxYear = intent.getIntExtra("maxYear", currentYear);
        maxMonth = intent.getIntExtra("maxMonth", currentMonth);
        maxDay = intent.getIntExtra("maxDay", currentDay);
        minYear = getIntent().getIntExtra("Minyear", currentYear - 20);
        minMonth = getIntent().getIntExtra("MinMonth", 1);
        minDay = getIntent().getIntExtra("MinDay", 1);
        term = getIntent().getIntExtra("term", 0);
        selectedDate = getIntent().getStringExtra("ymd");
        showDay = getIntent().getBooleanExtra("isShowDay", true);
        String strTitle = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(strTitle)) {
            timeTitle.setText(strTitle);
        }
        if (!showDay) {
            dayNumberPicker.setVisibility(View.GONE);
            txtdayNumberPicker.setVisibility(View.GONE);
        }
        // A positive term starts the range at today's year and month and spans term years; e.g.
        // term 3 on 2024-05 gives years 2024 to 2027, and updateMonthPicker later ends 2027 at
        // May.
        if (term > 0) {
            minYear = currentYear;
            maxYear = minYear + term;
            minMonth = currentMonth;
        }
        yearNumberPicker.setMaxValue(maxYear);
        yearNumberPicker.setMinValue(minYear);
        yearNumberPicker.setValue(currentYear);

        yearNumberPicker.setNumberPickerDividerColor(yearNumberPicker);
        monthNumberPicker.setNumberPickerDividerColor(monthNumberPicker);
        dayNumberPicker.setNumberPickerDividerColor(dayNumberPicker);
        // The initial month range depends on where today's year sits: in the top year months stop
        // at maxMonth with that month preselected, in the bottom year they start at minMonth,
        // otherwise all twelve with June preselected.
        if (currentYear == maxYear) {
            monthNumberPicker.setMaxValue(maxMonth);
            monthNumberPicker.setMinValue(1);
            monthNumberPicker.setValue(maxMonth);
        } else if (currentYear == minYear) {
            monthNumberPicker.setMaxValue(12);
            monthNumberPicker.setMinValue(minMonth);
            monthNumberPicker.setValue(minMonth);
        } else {
            monthNumberPicker.setMaxValue(12);
            monthNumberPicker.setMinValue(1);
            monthNumberPicker.setValue(6);
        }
        // The day range follows the month just set, using the wheels' current values rather than
        // the fields.
        updateDayPicker();

        // Wheels stop at their ends instead of looping from the last value back to the first.
        yearNumberPicker.setWrapSelectorWheel(false);
        monthNumberPicker.setWrapSelectorWheel(false);
        dayNumberPicker.setWrapSelectorWheel(false);

        // Blocks focus on the wheels' inner text fields, so values change by scrolling rather than
        // typing.
        yearNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        monthNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        dayNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // A year change re-derives the month range for that year and, through it, the day range.
        yearNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int newYear = picker.getValue();
                currentYear = newYear;
                updateMonthPicker();
            }
        });
        // A month change leaves the month bounds as they are, since the year is unchanged, and
        // refreshes the day range for the new month's length.
        monthNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int newMonth = picker.getValue();
                currentMonth = newMonth;
                updateMonthPicker();
            }
        });
        // The day bounds nothing else, so a change is only recorded.
        dayNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int newDay = picker.getValue();
                currentDay = newDay;
            }
        });
        updateMonthPicker();//刷新日期

        // A preset is applied part by part, refreshing ranges after the year and after the month
        // so each later value meets bounds that match it; e.g. "2023-02-15" sets 2023, narrows
        // months, sets February, limits days to 28, then sets 15.
        if (!TextUtils.isEmpty(selectedDate)) {
            try {
                String[] arr = selectedDate.split("-");
                if (arr.length == 3) {
                    yearNumberPicker.setValue(Integer.valueOf(arr[0]));
                    currentYear = Integer.valueOf(arr[0]);
                    updateMonthPicker();
                    monthNumberPicker.setValue(Integer.valueOf(arr[1]));
                    currentMonth = Integer.valueOf(arr[1]);
                    updateMonthPicker();
                    dayNumberPicker.setValue(Integer.valueOf(arr[2]));
                    currentDay = Integer.valueOf(arr[2]);
                } else if (arr.length == 2) {
                    yearNumberPicker.setValue(Integer.valueOf(arr[0]));
                    currentYear = Integer.valueOf(arr[0]);
                    updateMonthPicker();
                    monthNumberPicker.setValue(Integer.valueOf(arr[1]));
                    currentMonth = Integer.valueOf(arr[1]);
                    updateMonthPicker();
                }
                // Any preset that parses without throwing returns here and skips the fallback
                // below; a non-numeric part throws NumberFormatException and falls through to it.
                return;
            } catch (Exception e) {

            }
        }
        // No preset date, or it could not be parsed: fall back to the current values
        yearNumberPicker.setValue(currentYear);
        // Ranges are refreshed between setting year, month and day for the same reason as in the
        // preset path.
        updateMonthPicker();
        monthNumberPicker.setValue(currentMonth);
        updateMonthPicker();
        dayNumberPicker.setValue(currentDay);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super clears the view fields set by ButterKnife.bind in onCreate.
        unbinder.unbind();
    }

    /**
     * Builds year-month-day with month and day padded to two digits, e.g. 2024, 3 and 7 give
     * "2024-03-07", and stores it as the "car_Time_MSG" result extra; the day is included even
     * when its wheel is hidden.
     */
    public void returnSelectedDate() {
        Intent intent = new Intent();
        int year = yearNumberPicker.getValue();
        int month = monthNumberPicker.getValue();
        int day = dayNumberPicker.getValue();
        StringBuilder sb = new StringBuilder();
        sb.append(year).append("-");
        if (month < 10) {
            sb.append("0" + month);
        } else {
            sb.append(month);
        }
        sb.append("-");
        if (day < 10) {
            sb.append("0" + day);
        } else {
            sb.append(day);
        }
        intent.putExtra("car_Time_MSG", sb.toString());
        setResult(RESULT_OK, intent);
    }

    /**
     * @Title: getDaysInMonth
     * @Description: 返回特定月的天数
     */
    int getDaysInMonth(int year, int month) {
        // Long months give 31, February gives 29 or 28 by the leap-year pattern, every other month
        // 30; e.g. (2024, 2) gives 29 and (2023, 4) gives 30.
        if (isLongMonth(month)) {
            return (31);
        } else if (month == 2) {
            if (isLeapYear(String.valueOf(year))) {
                return (29);
            }
            return (28);
        } else {
            return (30);
        }
    }

    /**
     * @Title: isLongMonth
     * @Description: 判断月份是否是大月
     */
    public boolean isLongMonth(int month) {
        // Matches the month's decimal text as a whole, so only 1, 3, 5, 7, 8, 10 and 12 count as
        // long months.
        Pattern pattern = Pattern.compile("([13578]|1[02])");
        Matcher match = pattern.matcher(month + "");
        if (match.matches()) {
            return (true);
        } else {
            return (false);
        }
    }

    /**
     * Done handler: the result is stored before finishing so the caller receives it.
     */
    public void time_done(View v) {
        returnSelectedDate();
        finish();
    }

    /*
     * 判断是否是闰年
     * (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)
     */
    public boolean isLeapYear(String str) {
        // Matches only four-digit year text: the first alternative takes a year whose last two
        // digits are a nonzero multiple of four, e.g. "2024"; the second takes century years such
        // as "2000"; "2023" and "1900" do not match.
        Pattern pattern = Pattern
                .compile("(([0-9]{2})(0[48]|[2468][048]|[13579][26])|((0[48]|[2468][048]|[3579][26])00))");
        Matcher matcher = pattern.matcher(str);
        if (matcher.matches()) {
            return (true);
        } else {
            return (false);
        }
    }

    /**
     * @Title: updateDayPicker
     * @Description: 刷新日期
     */
    public void updateDayPicker() {
        // In the top year and month days end at maxDay, in the bottom year and month they start at
        // minDay, otherwise they run from 1 to the month's length; e.g. February 2023 gives 1 to
        // 28.
        int month;
        int year;
        year = yearNumberPicker.getValue();
        month = monthNumberPicker.getValue();
        if (year == maxYear && month == maxMonth) {
            dayNumberPicker.setMaxValue(maxDay);
        } else if (year == minYear && month == minMonth) {
            dayNumberPicker.setMaxValue(getDaysInMonth(year, month));
            dayNumberPicker.setMinValue(minDay);
            // Returning early keeps minDay from being replaced by 1 below.
            return;
        } else {
            dayNumberPicker.setMaxValue(getDaysInMonth(year, month));
        }
        dayNumberPicker.setMinValue(1);
    }

    /**
     * @Title: updateMonthPicker
     * @Description: 刷新月份
     */
    public void updateMonthPicker() {
        // With a term, the last year ends at minMonth, which onCreate set to today's month, so the
        // range spans exactly term years.
        if (term != 0 && term > 0) {
            int year = yearNumberPicker.getValue();
            if (year == minYear) {
                monthNumberPicker.setMaxValue(12);
                monthNumberPicker.setMinValue(minMonth);
            } else if (year == maxYear) {
                monthNumberPicker.setMaxValue(minMonth);
                monthNumberPicker.setMinValue(1);
            } else {
                monthNumberPicker.setMaxValue(12);
                monthNumberPicker.setMinValue(1);
            }
        } else {
            Calendar c = Calendar.getInstance(Locale.CHINA);
            // Without a term, a selection in the top year caps months at maxMonth; the
            // year is compared against maxYear, not against the device clock.
            if (yearNumberPicker.getValue() == maxYear) {
                monthNumberPicker.setMaxValue(maxMonth);
                monthNumberPicker.setMinValue(1);
            } else {
                if (yearNumberPicker.getValue() == minYear) {
                    monthNumberPicker.setMinValue(minMonth);
                    monthNumberPicker.setMaxValue(12);
                } else {
                    monthNumberPicker.setMaxValue(12);
                    monthNumberPicker.setMinValue(1);
                }
            }
        }
        // Every month-range change is followed by a day-range refresh, so callers need not call
        // updateDayPicker themselves.
        updateDayPicker();
    }
}
