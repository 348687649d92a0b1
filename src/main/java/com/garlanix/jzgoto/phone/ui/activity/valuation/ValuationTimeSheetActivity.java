package com.garlanix.jzgoto.phone.ui.activity.valuation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.NumberPicker;

import com.garlanix.jzgoto.phone.R;

import java.util.Calendar;

/**
 * Picks a car's registration year and month between the style's first and last month on sale
 * (extras Minyear/MinMonth and Maxyear/MaxMonth), never later than this month; answers them as
 * "year" and "month".
 */
public class ValuationTimeSheetActivity extends Activity {

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private int minYear;
    private int maxYear;
    private int minMonth;
    private int maxMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valuation_time_sheet);
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        // CurMonth, if given, stands in for the current month when capping this year.
        int thisMonth = getIntent().getIntExtra("CurMonth", now.get(Calendar.MONTH) + 1);
        minYear = getIntent().getIntExtra("Minyear", thisYear - 20);
        minMonth = getIntent().getIntExtra("MinMonth", 1);
        // The range never ends after this year, even if Maxyear is later.
        maxYear = Math.min(getIntent().getIntExtra("Maxyear", thisYear), thisYear);
        // Only a range ending this year is capped by the current month. Example: MaxMonth 12 in
        // month 5 gives 5.
        maxMonth = maxYear == thisYear ? Math.min(getIntent().getIntExtra("MaxMonth", 12), thisMonth) : getIntent().getIntExtra("MaxMonth", 12);
        yearPicker = (NumberPicker) findViewById(R.id.time_sheet_year);
        monthPicker = (NumberPicker) findViewById(R.id.time_sheet_month);
        yearPicker.setMinValue(minYear);
        // Guards an inverted range; with minYear above maxYear the picker shows minYear alone.
        yearPicker.setMaxValue(Math.max(minYear, maxYear));
        // Starts on the latest allowed year.
        yearPicker.setValue(yearPicker.getMaxValue());
        yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> limitMonths());
        limitMonths();
        findViewById(R.id.time_sheet_confirm).setOnClickListener(v -> {
            Intent result = new Intent();
            result.putExtra("year", yearPicker.getValue());
            result.putExtra("month", monthPicker.getValue());
            setResult(RESULT_OK, result);
            finish();
        });
        findViewById(R.id.time_sheet_cancel).setOnClickListener(v -> finish());
    }

    /** The months of the chosen year that lie inside the range. */
    private void limitMonths() {
        int year = yearPicker.getValue();
        monthPicker.setMinValue(year == minYear ? minMonth : 1);
        // If the range starts and ends in one year with maxMonth below minMonth, the month
        // collapses to minMonth.
        monthPicker.setMaxValue(year == maxYear ? Math.max(monthPicker.getMinValue(), maxMonth) : 12);
    }
}
