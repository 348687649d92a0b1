/*
 * Application subclass holding a public static int counter that starts at zero.
 */
package com.garlanix.pricechange.phone;

import android.app.Application;

import java.util.ArrayList;

public class PriceChangeApp  extends Application {
    public static int sharedCounter = 0;

    static {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }
}
