package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.garlanix.jzgoto.phone.R;

/** The date sheet's number wheel, its selection divider drawn in the app's divider colour. */
public class MyNumberPicker extends NumberPicker {

    public MyNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberPickerDividerColor(NumberPicker picker) {
        // setSelectionDividerHeight and setTextColor exist only from API 29, so older systems keep
        // the picker's defaults. The method styles the picker it is given, not this view.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            // The height is in pixels.
            picker.setSelectionDividerHeight(2);
            picker.setTextColor(getResources().getColor(R.color.black_font));
        }
    }
}
