package com.ralnevio.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.ralnevio.data.DownloadCompleteInfo;
import com.ralnevio.util.PBLog;

public class DownloadCompleteDao extends BaseDao {
	
	
	private DatabaseEntityMapper completeMapper = new DatabaseEntityMapper();
	
	/**
	 * Returns the number of rows changed, 0 without a database, -1 on error.
	 */
	public int updateAdInfo(String pkgName,String adInfo) {
		ContentValues values = new ContentValues();
		values.put("adInfo", adInfo);
		
		QueryParams query = newQuery("download_complete_t");
		
		query.selection=String.format("%s = ? ","packageName");
		query.selectionArgs = new String[] {pkgName};
		return update2(query, values);
	}
	
	/**
	 * Null or empty names return null. packageName is UNIQUE, so at most one row matches.
	 */
	public DownloadCompleteInfo findByPackage(final String packageName){
		if (TextUtils.isEmpty(packageName)){
			return null;
		}
		
		DownloadCompleteInfo data = null;
		QueryParams query = newQuery("download_complete_t");
		query.selection = String.format("%s = ? ", "packageName");
		query.selectionArgs = new String[] {packageName};
		Cursor cursor = query2(query);
		if (cursor == null){
			return null;
		}
		if (cursor.getCount()==0){ 
			cursor.close();
			return null;
		}
		try { 
			data = new DownloadCompleteInfo();
			cursor.moveToFirst(); 
			// Uses its own completeMapper, so an override of getMapper does not apply here. If
			// reading fails, the partly filled object is still returned.
			completeMapper.readCursor(cursor, data);  
		} catch (Exception e){ 
			PBLog.e("Cursor Error", e);
		} finally {
			cursor.close(); 
		}
		return data;
	}
	
	
	/**
	 * A null result means the query failed; the caller must close a non-null cursor.
	 */
	public Cursor queryAll() {
		/**
		 * 如果查询返回空则为查询失败
		 */
		Cursor cursor = query2(newQuery("download_complete_t"));
		return cursor == null ? null : cursor;
	}
	
	
	public void deleteByPackage(String packagename){
		// Only null is ignored; an empty name still runs the delete.
		if (packagename==null){
			return;
		}
		QueryParams query = newQuery("download_complete_t");
		
		query.selection= "packageName=?";
		query.selectionArgs = new String[] {packagename}; 
		delete2(query);
	}

}
