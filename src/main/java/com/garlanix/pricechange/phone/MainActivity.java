package com.garlanix.pricechange.phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import generated.resource.layout.LayoutIds;

public class MainActivity extends Activity {

    TextView carStyleText;

    public void choosecar(View v){
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Handles only request code 1; the car style chosen comes back under the "mQueryCarStyle"
        // extra.
        if (requestCode == 1 && data != null) {
            CarChooseStyle queryCarStyle = (CarChooseStyle) data.getSerializableExtra("mQueryCarStyle");

            if (null != queryCarStyle) {
                // carStyleText is never assigned in this class, so it must be set before a result
                // arrives.
                carStyleText.setText(queryCarStyle.getFullName());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.ctivity_main);
    }
}
