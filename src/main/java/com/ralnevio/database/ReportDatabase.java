package com.ralnevio.database;

import android.content.ContentValues;

/**
 * The report_t table: reports being sent (status 1) and those left for another try (status 4).
 */
public class ReportDatabase extends BaseDao {

	/**
	 * deleteReported removes only rows with this status; rows set to any other status stay in the
	 * table.
	 */
	static final int STATUS_SENDING = 1;

	/** Records a report as being sent; its row id, or -1. */
	public long insertSending(String url, int type) {
		ContentValues values = new ContentValues();
		values.put("url", url);
		// The type is stored as text, not as an integer.
		values.put("type", String.valueOf(type));
		values.put("createTime", System.currentTimeMillis());
		values.put("status", STATUS_SENDING);
		return insert2(newQuery("report_t"), values);
	}

	/**
	 * Sets the status of the given rows, doing nothing for no ids. There is one placeholder per
	 * id, e.g. three ids give "id in (?,?,?)".
	 */
	public void updateStatus(int status, Long... reportId) {
		if (reportId == null || reportId.length == 0) {
			return;
		}
		QueryParams query = newQuery("report_t");
		StringBuilder in = new StringBuilder();
		query.selectionArgs = new String[reportId.length];
		for (int i = 0; i < reportId.length; i++) {
			in.append(i == 0 ? "?" : ",?");
			query.selectionArgs[i] = String.valueOf(reportId[i]);
		}
		query.selection = "id in (" + in + ")";
		ContentValues values = new ContentValues();
		values.put("status", status);
		update2(query, values);
	}

	/** Removes the reports that were being sent. */
	public void deleteReported() {
		QueryParams query = newQuery("report_t");
		query.selection = "status = ?";
		query.selectionArgs = new String[] {String.valueOf(STATUS_SENDING)};
		delete2(query);
	}
}
