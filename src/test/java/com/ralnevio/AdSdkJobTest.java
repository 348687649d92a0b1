package com.ralnevio;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.ralnevio.ads.AdRequest;
import com.ralnevio.ads.ChanceNativeAd;
import com.ralnevio.ads.ChanceNativeAdData;
import com.ralnevio.ads.SplashAd;
import com.ralnevio.ads.VideoAd;
import com.ralnevio.ads.listener.ChanceNativeAdListener;
import com.ralnevio.ads.listener.ChanceVideoAdListener;
import com.ralnevio.database.DownloadDao;
import com.ralnevio.engine.DownloadData;
import com.ralnevio.exception.PBException;
import com.ralnevio.v4.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.AdServerRoutes;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The ad SDK's jobs against the stand-in ad server: splash, native (click, app download), video, config. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSdkJobTest {

    /** What the SDK told the app. */
    static class Events implements ChanceVideoAdListener, ChanceNativeAdListener {
        boolean received, ready, started;
        List<ChanceNativeAdData> ads;
        PBException error;

        public void onReceiveAd() { received = true; }
        public void onFailedToReceiveAd(PBException e) { error = e; }
        public void onDismissScreen() { }
        public void onVideoReady() { ready = true; }
        public void onVideoStart() { started = true; }
        public void onVideoComplete() { }
        public void onNativeLoaded(List<ChanceNativeAdData> list) { ads = list; }
        public void onNativeFailed(PBException e) { error = e; }
    }

    private Activity activity;
    private final Events events = new Events();

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs the main thread until the condition holds, for at most ten seconds. */
    static void await(Callable<Boolean> condition) throws Exception {
        // The condition is checked before each pass; each pass runs the work posted to the main
        // thread, which Robolectric's paused looper does not run by itself.
        for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                // fail throws, which ends the loop.
                fail("timed out");
            }
        }
    }

    /** Whether the stand-in took a request at this endpoint carrying these key=value pairs. */
    static boolean seen(String endpoint, String... pairs) {
        synchronized (AdServerRoutes.SEEN) {
            // The first request that matches settles it; requests are not counted.
            for (Map<String, String> request : AdServerRoutes.SEEN) {
                boolean all = endpoint.equals(request.get("endpoint"));
                for (String pair : pairs) {
                    // Each pair must hold an '='; the limit of 2 keeps any later '=' in the value.
                    // A key the request lacks gives null, which never matches.
                    String[] kv = pair.split("=", 2);
                    all &= kv[1].equals(request.get(kv[0]));
                }
                if (all) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void splashAdComesFromTheServerAndShows() throws Exception {
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        new SplashAd(activity, parent, "splash01", events);
        await(() -> events.received);
        // The banner is the first child that the splash ad adds to the parent.
        ViewGroup banner = (ViewGroup) parent.getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Ad 1 for splash01", ((TextView) banner.getChildAt(0)).getText().toString());
        assertEquals("adtype 4, publisher jzgoto-publisher", ((TextView) banner.getChildAt(1)).getText().toString());
        // The report can arrive after onReceiveAd, so it is awaited rather than checked once.
        await(() -> seen("sdkreport", "evt=4", "adid=splash01-0"));
    }

    @Test
    public void nativeAdClickIsReportedAndOpensTheLink() throws Exception {
        new ChanceNativeAd(activity, "native01", events).loadAd();
        await(() -> events.ads != null);
        assertEquals(3, events.ads.size());
        assertEquals("Ad 2 for native01", events.ads.get(1).getTitle());
        events.ads.get(0).onClicked(new View(activity));
        await(() -> seen("sdkreport", "evt=10", "adid=native01-0", "adtype=21"));
        // The link is started through the application, so its shadow and not the activity's holds
        // the intent.
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString().endsWith("/sdk/page?adid=native01-0"));
    }

    @Test
    public void appAdClickDownloadsTheAppAndRecordsIt() throws Exception {
        new ChanceNativeAd(activity, "native02", events).loadAd();
        await(() -> events.ads != null);
        events.ads.get(1).onClicked(new View(activity));
        await(() -> seen("sdkaction", "adid=native02-1", "clickid=click-native02-1", "actionid=5"));
        DownloadData data = null;
        // The last row for the package wins; with none, data stays null.
        for (DownloadData row : new DownloadDao().queryAll()) {
            data = "com.example.native02".equals(row.pkg_name) ? row : data;
        }
        assertEquals("1.1", data.version);
        assertEquals(1, data.download_status);
        // The downloaded file holds the text that the server sends for this app.
        assertEquals("APK com.example.native02_1_1.1.apk", new String(Files.readAllBytes(new File(data.file_path).toPath()), "UTF-8"));
    }

    @Test
    public void videoAdComesFromTheServerAndPlays() throws Exception {
        VideoAd video = new VideoAd(activity, "video01");
        video.setAdListener(events);
        video.loadAd(new AdRequest());
        await(() -> events.ready);
        video.show();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(events.started);
        ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The video view is the first child of the first child of the dialog's content.
        VideoView view = (VideoView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertTrue(shadowOf(view).getVideoURIString().endsWith("/sdk/video?adid=video01-0"));
    }

    @Test
    public void configIsFetchedForTheManifestsPublisher() throws Exception {
        AdLoader.initialize(RuntimeEnvironment.getApplication());
        // jzgoto-publisher is the same publisher id the splash banner shows.
        await(() -> seen("sdkconfig", "pid=jzgoto-publisher"));
    }
}
