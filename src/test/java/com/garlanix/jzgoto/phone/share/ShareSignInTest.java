package com.garlanix.jzgoto.phone.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Signing in with QQ from the older login screen: no QQ client answers, so it is refused. */
@RunWith(RobolectricTestRunner.class)
public class ShareSignInTest {

    @Test
    public void qqSignInWithoutAClientSaysAuthorisationFailed() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Robolectric's SystemClock.sleep advances the clock, so the QQ tap is not refused as too
        // soon after creation.
        SystemClock.sleep(1500);
        activity.findViewById(R.id.tv_login_qq_do).performClick();
        // The failed authorisation answer is posted, and its toast appears only after idling.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("授权失败!", ShadowToast.getTextOfLatestToast());
    }
}
