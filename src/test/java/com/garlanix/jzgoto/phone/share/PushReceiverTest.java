package com.garlanix.jzgoto.phone.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.garlanix.jzgoto.phone.global.MyJPushReceiver;
import com.garlanix.jzgoto.phone.model.InformationItemModel;
import com.garlanix.jzgoto.phone.receiver.CustomJPushReceiver;
import com.garlanix.jzgoto.phone.ui.activity.HomeMVPActivity;
import com.garlanix.jzgoto.phone.ui.activity.common.CustomWebViewActivity;
import com.garlanix.jzgoto.phone.ui.activity.valuation.ValuationHedgeActivity;
import com.garlanix.jzgoto.phone.ui.adapter.user.InformationWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tapped push notification opens the screen that its extras name. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the broadcast sent for a tapped notification. The extra is the notification's JSON
     * payload.
     */
    private static Intent opened(String extra) {
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        intent.putExtra("cn.jpush.android.EXTRA", extra);
        return intent;
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tappedArticleNotificationOpensTheArticleOnce() {
        app.sendBroadcast(opened("{\"belletinType\":\"0\",\"skipType\":\"1\",\"title\":\"降价快讯\","
                + "\"imgUrl\":\"http://img.example/1.jpg\",\"skipLocation\":\"http://news.example/1.html\"}"));
        // The broadcast reaches the manifest receivers only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        Intent article = nextStarted();
        assertEquals(InformationWebViewActivity.class.getName(), article.getComponent().getClassName());
        // The start comes from a receiver, not an activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK for that.
        assertTrue((article.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        InformationItemModel model = (InformationItemModel) article.getSerializableExtra("get_information_detail_model");
        assertEquals("降价快讯", model.getTitle());
        assertEquals("http://news.example/1.html", model.getUrl());
        // A second start here would mean more than one receiver acted on the same tap.
        assertNull(nextStarted());
    }

    @Test
    public void webPageAndNativePagesOpenWhatTheExtraNames() {
        // Calling onReceive directly skips broadcast delivery, so each start is recorded at once
        // and no idle is needed.
        MyJPushReceiver my = new MyJPushReceiver();
        CustomJPushReceiver custom = new CustomJPushReceiver();

        my.onReceive(app, opened("{\"belletinType\":\"1\",\"skipType\":\"0\",\"title\":\"活动\",\"skipLocation\":\"http://h5.example/a\"}"));
        Intent web = nextStarted();
        assertEquals(CustomWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://h5.example/a", web.getStringExtra("BUNDLE_CUSTOM_WEBKIT_URL"));
        assertEquals("活动", web.getStringExtra("BUNDLE_CUSTOM_WEBKIT_TITLE"));

        // skipLocation "2" names a home tab and arrives as index_selected 2.
        custom.onReceive(app, opened("{\"belletinType\":\"1\",\"skipType\":\"1\",\"skipLocation\":\"2\"}"));
        Intent home = nextStarted();
        assertEquals(HomeMVPActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(2, home.getIntExtra("index_selected", -1));

        // Both receivers must map page code 6 to the same screen with the same extras.
        for (android.content.BroadcastReceiver receiver : new android.content.BroadcastReceiver[]{my, custom}) {
            receiver.onReceive(app, opened("{\"belletinType\":\"1\",\"skipType\":\"1\",\"skipLocation\":\"6\"}"));
            Intent hedge = nextStarted();
            assertEquals(ValuationHedgeActivity.class.getName(), hedge.getComponent().getClassName());
            // The payload names no city, so the receiver supplies 201 itself.
            assertEquals("201", hedge.getStringExtra("get_hedge_cityId"));
            assertEquals("", hedge.getStringExtra(ValuationHedgeActivity.hedgeModelIdKey));
            assertTrue(hedge.getBooleanExtra("start_from_jpush", false));
        }
    }

    @Test
    public void notificationsWithoutAPageOpenNothing() {
        // an empty extra, an unknown page code, and a notification that only arrived
        app.sendBroadcast(opened(""));
        // An unknown page code must start nothing rather than fall back to a default screen.
        app.sendBroadcast(opened("{\"belletinType\":\"1\",\"skipType\":\"1\",\"skipLocation\":\"9\"}"));
        // NOTIFICATION_RECEIVED only reports arrival, so it must never open a page.
        Intent arrived = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        arrived.putExtra("cn.jpush.android.EXTRA", "{\"belletinType\":\"0\"}");
        app.sendBroadcast(arrived);
        // One idle after all three broadcasts delivers every one of them before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(nextStarted());
    }
}
