package com.ralnevio.ads.internal;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.ralnevio.database.DownloadDao;
import com.ralnevio.database.DownloadDetailDao;
import com.ralnevio.engine.DownloadData;
import com.ralnevio.engine.DownloadSubData;
import com.ralnevio.util.DeviceInfo;
import com.ralnevio.util.PBLog;
import com.ralnevio.v4.deeplink.DeepLinkHelper;
import com.ralnevio.v4.http.HttpClientFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes the deep link of an app ad (message 10011: "link#pkg=...&dlappv=..." and the ad's info),
 * records the download in the downloads database, fetches the file with the download engine's
 * client and reports it done.
 */
class AppDownloadHandler extends Handler {

	static final int STATUS_DONE = 1;
	static final int STATUS_FAILED = 2;
	/** DeepLinkHelper's status code for a finished download. */
	static final int ACTION_DOWNLOADED = 26;

	private final Context context;

	AppDownloadHandler(Context context) {
		this.context = context.getApplicationContext();
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 10011) {
			return;
		}
		Uri link = Uri.parse(msg.getData().getString("url"));
		Uri info = Uri.parse("?" + link.getFragment());
		final DownloadData data = new DownloadData();
		data.url = link.buildUpon().fragment(null).build().toString();
		data.pkg_name = info.getQueryParameter("pkg");
		data.version = info.getQueryParameter("dlappv");
		data.file_name = link.getQueryParameter("fsname");
		data.file_path = new File(context.getFilesDir(), new File(data.file_name).getName()).getPath();
		data.adInfo = msg.getData().getString("adInfo");
		data.request_time = System.currentTimeMillis();
		DeviceInfo deviceInfo = DeviceInfo.getInstance();
		data.network_type = deviceInfo == null ? 0 : deviceInfo.getNetworkType();
		final long id = new DownloadDao().insertDownload(data);
		if (id < 0) {
			PBLog.e("download not recorded: " + data.url);
			return;
		}
		new Thread() {
			@Override
			public void run() {
				download(id, data);
			}
		}.start();
	}

	private void download(long id, DownloadData data) {
		ContentValues values = new ContentValues();
		String[] whereArgs = {String.valueOf(id)};
		try {
			HttpResponse response = HttpClientFactory.createClient(Uri.parse(data.url)).execute(new HttpGet(data.url));
			if (response.getStatusLine().getStatusCode() != 200) {
				throw new IOException("http code : " + response.getStatusLine().getStatusCode());
			}
			byte[] bytes = EntityUtils.toByteArray(response.getEntity());
			FileOutputStream out = new FileOutputStream(data.file_path);
			try {
				out.write(bytes);
			} finally {
				out.close();
			}
			DownloadSubData part = new DownloadSubData();
			part.download_id = id;
			part.to_position = bytes.length;
			part.buffer_received = bytes.length;
			new DownloadDetailDao().insertDetail(part);
			values.put("total_size", bytes.length);
			values.put("download_status", STATUS_DONE);
			new DownloadDao().updateWhere(values, "id = ?", whereArgs);
			DeepLinkHelper.reportAction(context, data.pkg_name, ACTION_DOWNLOADED);
		} catch (IOException e) {
			PBLog.e("download failed: " + data.url, e);
			values.put("download_status", STATUS_FAILED);
			values.put("failed_count", data.failed_count + 1);
			new DownloadDao().updateWhere(values, "id = ?", whereArgs);
		}
	}
}
