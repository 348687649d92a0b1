package com.garlanix.jzgoto.phone.tradein;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.NumberPicker;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.ui.activity.valuation.ValuationTimeSheetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The registration date sheet, opened as the trade-in form opens it for a style sold 2015-06 to 2016-03. */
@RunWith(RobolectricTestRunner.class)
public class TradeInDateTest {

    @Test
    public void onlyTheMonthsTheStyleWasSoldInCanBePicked() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValuationTimeSheetActivity.class);
        intent.putExtra("Maxyear", 2016);
        intent.putExtra("Minyear", 2015);
        intent.putExtra("MaxMonth", 3);
        intent.putExtra("MinMonth", 6);
        intent.putExtra("CurMonth", 7);
        Activity sheet = Robolectric.buildActivity(ValuationTimeSheetActivity.class, intent).setup().get();
        NumberPicker year = sheet.findViewById(R.id.time_sheet_year);
        NumberPicker month = sheet.findViewById(R.id.time_sheet_month);
        assertEquals(2016, year.getValue());
        assertEquals(1, month.getMinValue());
        assertEquals(3, month.getMaxValue());

        year.setValue(2015);
        shadowOf(year).getOnValueChangeListener().onValueChange(year, 2016, 2015);
        assertEquals(6, month.getMinValue());
        assertEquals(12, month.getMaxValue());
        month.setValue(9);

        sheet.findViewById(R.id.time_sheet_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
        assertEquals(2015, shadowOf(sheet).getResultIntent().getIntExtra("year", -1));
        assertEquals(9, shadowOf(sheet).getResultIntent().getIntExtra("month", -1));
    }
}
