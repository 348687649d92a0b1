package com.ralnevio;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;

import com.ralnevio.ads.ChanceNativeAd;
import com.ralnevio.data.DownloadCompleteInfo;
import com.ralnevio.database.DatabaseManager;
import com.ralnevio.database.DownloadCompleteDao;
import com.ralnevio.database.DownloadDao;
import com.ralnevio.database.ReportDatabase;
import com.ralnevio.engine.DownloadData;
import com.ralnevio.util.SdkUtil;
import com.ralnevio.v4.report.ReportSender;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The rules the ad SDK's jobs rest on: no ad for a placement, reports the server refuses, the downloads table. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSdkRulesTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        SdkUtil.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void placementWithoutAdsFailsWithNoAd() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSdkJobTest.Events events = new AdSdkJobTest.Events();
        // An empty placement id gets no ads: the error listener gets 1002 and the ads listener is
        // never called.
        new ChanceNativeAd(activity, "", events).loadAd();
        AdSdkJobTest.await(() -> events.error != null);
        assertEquals(1002, events.error.getErrorCode());
        assertNull(events.ads);
    }

    @Test
    public void reportRefusedByServerIsKeptForAnotherTry() {
        ReportDatabase database = new ReportDatabase();
        long refused = database.insertSending("http://ads/report?evt=10", 10);
        ReportSender sender = new ReportSender("{\"err\":1001}", database);
        // A non-zero err keeps the row, marked with status 4.
        sender.handleResponse(sender.parseResponse(), refused);
        long taken = database.insertSending("http://ads/report?evt=4", 4);
        sender = new ReportSender("{\"err\":0,\"result\":true}", database);
        // err 0 with result true removes the row, so status() finds none.
        sender.handleResponse(sender.parseResponse(), taken);
        assertEquals(4, status(refused));
        assertEquals(-1, status(taken));
    }

    @Test
    public void downloadIsRecordedOnceAndKeptAsCompleteWhenRemoved() {
        DownloadData data = new DownloadData();
        data.url = "http://ads/app.apk";
        data.file_name = "com.example.app_1_1.0.apk";
        data.file_path = "/tmp/com.example.app_1_1.0.apk";
        data.pkg_name = "com.example.app";
        data.adInfo = "{}";
        DownloadDao dao = new DownloadDao();
        long id = dao.insertDownload(data);
        // Inserting the same download again gives back the first id and adds no row.
        assertEquals(id, dao.insertDownload(data));
        assertEquals(1, dao.queryAll().size());
        dao.deleteById(id);
        // With no rows left, queryAll gives null, not an empty list.
        assertNull(dao.queryAll());
        // Deleting the download still leaves its completion record, found by package.
        DownloadCompleteInfo done = new DownloadCompleteDao().findByPackage("com.example.app");
        assertEquals("com.example.app_1_1.0.apk", done.fileName);
    }

    private static int status(long reportId) {
        Cursor cursor = DatabaseManager.getInstance().getReadableDatabase()
                .rawQuery("select status from report_t where id = ?", new String[] {String.valueOf(reportId)});
        try {
            // -1 marks a report row that no longer exists.
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            cursor.close();
        }
    }
}
