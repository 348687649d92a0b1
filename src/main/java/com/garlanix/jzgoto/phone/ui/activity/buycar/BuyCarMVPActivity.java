/*
 * Declares an activity that adds no behaviour of its own to Activity.
 */
package com.garlanix.jzgoto.phone.ui.activity.buycar;

import android.app.Activity;

public class BuyCarMVPActivity extends Activity {
}
