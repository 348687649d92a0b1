package crashreport.core.sdk;

import android.content.Context;

/**
 * Stand-in for the crash-reporting SDK that the app starts: no report server is reached here.
 */
public class CrashReporter {

    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
