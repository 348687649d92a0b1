package com.ralnevio.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralnevio.engine.DownloadData;
import com.ralnevio.util.PBLog;

import java.util.ArrayList;
import java.util.List;

public class DownloadDao extends BaseDao {

	public int updatePackageName(long downloadId, String packageName) {
		QueryParams query = newQuery("download");
		// The id is written into the selection as a number, with no bound arguments.
		query.selection = "id=" + String.valueOf(downloadId);

		ContentValues values = new ContentValues();
		values.put("pkg_name", packageName);

		return update2(query, values);
	}
	
	public long insertDownload(DownloadData data) {
		QueryParams query = newQuery("download");
		ContentValues values = toValues(data);
		// download.url is UNIQUE. A duplicate insert returns the existing row's scan position from
		// insertUnique, not its id.
		return insertUnique(query, values);
	}

	/**
	 * 根据id查询数据（只包含一条记录）
	 * @param id：下载记录表id
	 * @return Cursor
	 */
	public Cursor queryById(long id) {
		QueryParams query = newQuery("download");
		query.selection = "id=" + String.valueOf(id);
		return query2(query);
	}

	public void updateWhere(ContentValues values, String where, String[] selectionArgs) {
		QueryParams query = newQuery("download");
				
		query.selection = where;
		query.selectionArgs = selectionArgs;
		// The update result is discarded.
		update2(query, values);
	}

	public void deleteById(final long downloadId) {
		// Negative ids are ignored. Deleting a row fires the triggers that remove its
		// download_detail rows and copy it into download_complete_t.
		if (downloadId < 0){
			return;
		}

		QueryParams query = newQuery("download");
		query.selection="id=" + String.valueOf(downloadId);
		query.selectionArgs =null;
		delete2(query);
	}

	/**
	 * Returns null when there is no database, the query fails or the table is empty. If reading
	 * stops midway, the rows read so far are returned.
	 */
	public List<DownloadData> queryAll() {
		List<DownloadData> entities = new ArrayList<DownloadData>();
		Cursor cursor = query2(newQuery("download"));

		if (cursor == null){
			return null;
		}

		try {
			if (cursor.getCount() == 0){ 
				return null;
			}
			cursor.moveToFirst(); 
			while (!cursor.isAfterLast()){
				DownloadData data = new DownloadData();
				fillFromCursor(cursor, data);
				entities.add(data);
				cursor.moveToNext(); 
			}
		} catch (Exception e){ 
			PBLog.e("Cursor Error", e);
		} finally {
			if(cursor != null)
				cursor.close();
		}
		return entities;
	
	}

}
