package com.ralnevio.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralnevio.report.AnnotatedEntityMapper;
import com.ralnevio.util.PBLog;

public abstract class BaseDao {

	protected DatabaseEntityMapper mapper = new DatabaseEntityMapper();

	/**
	 * 修改,通过唯一键去修改
	 * @param query
	 * @param values
	 * @return
	 */
	protected final int update2(QueryParams query, ContentValues values) {
		if (writeDatabase() == null)
			return 0;
		try {
			return writeDatabase().update(query.table, values, query.selection, query.selectionArgs);
		} catch (Exception e) {
			PBLog.e("update record failed,error:" + (e.getMessage() == null ? "" : e.getMessage()));
			return -1;
		}


	}

	protected ContentValues toValues(Object object) {
		ContentValues values = new ContentValues();
		if (object == null)
			return values;
		
		return getMapper().toContentValues(object);
	}

	protected final synchronized Cursor query2(QueryParams query){
		if(readDatabase() == null) {
			return null;
		}
		Cursor cursor = null;
		try {
			cursor = readDatabase().query(query.table, null, query.selection, query.selectionArgs, query.groupBy, query.having, query.orderBy, query.limit);
		} catch (Exception e) {
			PBLog.e("query record failed,error:" + (e.getMessage() == null ? "" : e.getMessage()));
		}
		return cursor;
	}

	protected synchronized SQLiteDatabase readDatabase() {
		return DatabaseManager.getInstance().getReadableDatabase();
	}

	@SuppressWarnings("deprecation")
	public void fillFromCursor(Cursor cursor, Object ad) {
		getMapper().readCursor(cursor, ad);
	}

	protected final void deleteAll(String tableName){
		if (writeDatabase() == null)
			return;
		try {
			writeDatabase().execSQL("delete from "+tableName);
		} catch (Exception e) {
			PBLog.d("delete record failed,error:"
					+ (e.getMessage() == null ? "" : e.getMessage()));
		}
	}

	protected final long insert2(QueryParams query, ContentValues values) {
		if (writeDatabase() == null)
			return -1;
		try {
			return writeDatabase().insert(query.table, null, values);
		} catch (Exception e) {
			PBLog.d("insert record failed,error:" + (e.getMessage() == null ? "" : e.getMessage()));
			return -1;
		}
	}

	protected synchronized SQLiteDatabase writeDatabase() {
		return DatabaseManager.getInstance().getWritableDatabase();
	}

	protected QueryParams newQuery(String table) {
		QueryParams query = new QueryParams();
		query.table = table;
		return query;
	}

	/**
	 * 通过唯一键去修改删除
	 * @param query
	 */
	protected final void delete2(QueryParams query) {
		SQLiteDatabase database = writeDatabase();
		if (database == null)
			return;
		try {
			int rows = writeDatabase().delete(query.table,query.selection,query.selectionArgs);
			PBLog.d(query.table+" "+query.selection+" "+query.selectionArgs);
			PBLog.d("delete: " + rows + " rows deleted");
		} catch (Exception e) {
			PBLog.e("delete record failed,error:" + (e.getMessage() == null ? "" : e.getMessage()));
		}
	}

	protected final long insertUnique(QueryParams query,ContentValues values){
		SQLiteDatabase database = writeDatabase();
		if (database == null){
			return -1;
		}
		long id = -1;

		try {
			id = writeDatabase().insertOrThrow(query.table,null,values);
		} catch (Exception e) {
			PBLog.d("insertOrThrow record failed,error:" + (e.getMessage() == null ? "" : e.getMessage()));
			Cursor cursor = readDatabase().query(query.table,null,null,null,null,null,null);
			
			if (cursor == null){
				return -1;
			}
			if (cursor.getCount()==0){
				cursor.close();
				return -1;
			}
			int position = 0;
			boolean found = false;
			while (cursor.moveToNext()){
				position++;
				String url=cursor.getString(cursor.getColumnIndex("url"));
				if (url.equals(values.get("url"))){
					found = true;
					break;
				}
			}
			cursor.close();
			id = found ? position : -1; //位置从1开始
		}
		
		return id;
	}

	protected AnnotatedEntityMapper<?> getMapper() {
		return mapper;
	}

}
