package com.umeng.socialize.media;

import android.app.Activity;

/**
 * Stand-in for the Umeng share SDK (not served by the registry): the screen that Weibo returns to
 * after a share; no Weibo client answers here, so it only closes.
 */
public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onResume() {
        super.onResume();
        finish();
    }
}
