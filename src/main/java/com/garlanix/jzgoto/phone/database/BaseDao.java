package com.garlanix.jzgoto.phone.database;

import android.content.Context;

/**
 * Base of the app's table access classes: the one database helper, opened on the first init.
 */
public class BaseDao {

    protected static DatabaseHelper dbHelper;

    protected synchronized void init(Context context) {
        // Only the first call with a non-null context creates the helper. The application context
        // keeps it from holding an activity.
        if (dbHelper == null && context != null) {
            dbHelper = new DatabaseHelper(context.getApplicationContext());
        }
    }
}
