package com.garlanix.jzgoto.phone.tradein;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.NumberPicker;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.ui.activity.replace.NewReplaceActivity;
import com.garlanix.jzgoto.phone.ui.activity.valuation.ValuationTimeSheetActivity;
import com.garlanix.jzgoto.phone.utils.ClickUtils;
import com.garlanix.pricechange.phone.CarChooseStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The registration date sheet, opened by the trade-in form for a style sold 2015-06 to 2016-03. */
@RunWith(RobolectricTestRunner.class)
public class TradeInDateTest {

    /** Taps a row of the form; the rows' double-tap guard keeps its last tap across taps and tests. */
    private static Intent tap(NewReplaceActivity form, int id) {
        // lastClickTime is static. Zeroing it lets every tap pass the guard, even straight after
        // the last one.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        form.findViewById(id).performClick();
        // If the guard swallowed the tap, this returns null.
        return shadowOf(form).getNextStartedActivity();
    }

    @Test
    public void onlyTheMonthsTheStyleWasSoldInCanBePicked() {
        NewReplaceActivity form = Robolectric.buildActivity(NewReplaceActivity.class).setup().get();
        CarChooseStyle style = new CarChooseStyle();
        style.setStyleId(1234);
        style.setFullName("大众 速腾 2015款 1.4T");
        style.setMaxYear("2016-03");
        style.setMinYear("2015-06");
        shadowOf(form).receiveResult(tap(form, R.id.valuation_carStyle_layout), Activity.RESULT_OK,
                new Intent().putExtra("mQueryCarStyle", style));
        Intent intent = tap(form, R.id.valuation_carRegDate_layout);
        assertEquals(ValuationTimeSheetActivity.class.getName(), intent.getComponent().getClassName());

        Activity sheet = Robolectric.buildActivity(ValuationTimeSheetActivity.class, intent).setup().get();
        NumberPicker year = sheet.findViewById(R.id.time_sheet_year);
        NumberPicker month = sheet.findViewById(R.id.time_sheet_month);
        // The sheet starts at the last sale year, where the months run only from 1 to 3.
        assertEquals(2016, year.getValue());
        assertEquals(1, month.getMinValue());
        assertEquals(3, month.getMaxValue());

        year.setValue(2015);
        // NumberPicker.setValue does not fire the change listener, so it is called by hand.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, 2016, 2015);
        // In 2015 the months run from June, the first sale month, to December.
        assertEquals(6, month.getMinValue());
        assertEquals(12, month.getMaxValue());
        month.setValue(9);

        sheet.findViewById(R.id.time_sheet_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
        assertEquals(2015, shadowOf(sheet).getResultIntent().getIntExtra("year", -1));
        assertEquals(9, shadowOf(sheet).getResultIntent().getIntExtra("month", -1));
    }
}
