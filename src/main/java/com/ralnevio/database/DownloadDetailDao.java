package com.ralnevio.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralnevio.engine.DownloadSubData;

public class DownloadDetailDao extends BaseDao {
	private Cursor queryWhere(String where, String[] selectionArgs) {
		QueryParams query = newQuery("download_detail");
		query.selection = where;
		query.selectionArgs = selectionArgs;
		return query2(query);
	}

	public int updateWhere(ContentValues values, String where, String[] selectionArgs) {
		QueryParams query = newQuery("download_detail");
		query.selection = where;
		query.selectionArgs = selectionArgs;
		return update2(query, values);
	}
	
	public long insertDetail(DownloadSubData data) {
		QueryParams query = newQuery("download_detail");
		ContentValues values = toValues(data);
		return insert2(query, values);
	}

	/**
	 * 根据downloadId查询相应的线程数据
	 * @param downloadId
	 * @return Cursor
	 */
	public Cursor queryByDownloadId(long downloadId) {
		// Ids of zero or below return null without querying; AUTOINCREMENT ids start at 1.
		if (downloadId <= 0){
			return null;
		}
		return queryWhere(String.format("%s = ? ", "download_id"), new String[] {String.valueOf(downloadId)});
	
	}
	
	public void deleteByDownloadId(long downloadId) {
		// Same id rule as the query. These rows are also removed by download_trigger when their
		// download row is deleted.
		if (downloadId <= 0){
			return;
		}
		QueryParams query = newQuery("download_detail");
		query.selection = "download_id=" + String.valueOf(downloadId);
		query.selectionArgs =null;
		delete2(query);
	}

}
