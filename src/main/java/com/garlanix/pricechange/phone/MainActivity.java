/*
 * Opens the make chooser for a result and shows the full name of the returned car style in a text
 * view.
 */
package com.garlanix.pricechange.phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.ui.activity.choosestyle.ChooseCarMakeActivity;

public class MainActivity extends Activity {

    TextView carStyleText;

    public void choosecar(View v){
        // Request code 1 is the one onActivityResult matches; the View parameter lets this serve
        // as a click handler.
        startActivityForResult(new Intent(this, ChooseCarMakeActivity.class), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The result code is not checked: any result with data counts, while a null Intent or a
        // missing extra leaves the text unchanged.
        if (requestCode == 1 && data != null) {
            CarChooseStyle queryCarStyle = (CarChooseStyle) data.getSerializableExtra("mQueryCarStyle");

            if (null != queryCarStyle) {
                carStyleText.setText(queryCarStyle.getFullName());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ctivity_main);
        carStyleText = findViewById(R.id.car_style_text);
    }
}
