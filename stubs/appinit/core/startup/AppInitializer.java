package appinit.core.startup;

import android.content.Context;

/**
 * Stand-in for the start-up SDK that the app initialises: it has nothing to set up here.
 */
public class AppInitializer {

    public static void init(Context context) {
    }
}
