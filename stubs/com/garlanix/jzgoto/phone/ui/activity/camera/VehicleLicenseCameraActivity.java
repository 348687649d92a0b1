package com.garlanix.jzgoto.phone.ui.activity.camera;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the driving-licence camera (a device, which the JVM host has not got): it takes no
 * photo and closes at once as cancelled, so the caller keeps its typed VIN.
 */
public class VehicleLicenseCameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
