package com.ralnevio.v4.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.ralnevio.util.SdkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A config with no section for this app's version, nor the "x.x" fallback, drops the stored setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdConfigRulesTest {

    @Test
    public void configWithoutThisVersionResetsTheSetting() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkUtil.init(app);
        SharedPreferences prefs = app.getSharedPreferences("ralnevio_sdk", Context.MODE_PRIVATE);
        // commit writes at once, so contains below sees the stored value.
        prefs.edit().putString("setting", "{}").commit();
        // A config that only has the "x.x" fallback section keeps the stored setting.
        ConfigFetcher.parseConfig(app, "{\"x.x\":{\"interval\":3600}}");
        assertTrue(prefs.contains("setting"));
        // Assumes the test app's version is not 9.9, so neither its own section nor "x.x" is
        // present.
        ConfigFetcher.parseConfig(app, "{\"9.9\":{\"interval\":3600}}");
        assertFalse(prefs.contains("setting"));
    }
}
