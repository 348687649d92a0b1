package com.ralnevio.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Environment;
import android.util.Log;

import com.ralnevio.util.NetworkUtils;
import com.ralnevio.util.PBLog;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class DatabaseManager {

	private static final String TAG = "com.ralnevio.database.c";

	private static DatabaseManager instance = new DatabaseManager();
	
	private SQLiteDatabase readableDb;
	private SQLiteDatabase writableDb;	
	
	private Context context;
	private boolean initialized;

	private AtomicBoolean opened = new AtomicBoolean(false);

	public static synchronized DatabaseManager getInstance() {
		if (instance == null) {
			instance = new DatabaseManager();
		}
		return instance;
	}

	/**
	 * 初始化Context
	 * @param context
	 */
	public synchronized void init(Context context) {
		this.context = context;
		if (opened.get()) {
			return;
		}
		String dbPath = Environment.getExternalStorageDirectory().getPath()+"/Android/data/.com.ralnevio/files/";
		File dbDir = new File(dbPath);
		if (!dbDir.exists()) {
			dbDir.mkdirs();
		}
		try {
			DatabaseHelper helper = new DatabaseHelper(context, dbPath, "default");
			writableDb = helper.getWritableDatabase();
			readableDb = helper.getReadableDatabase();
		} catch (SQLiteException e) {
			PBLog.d(TAG,"open writable or readable database error.");
		}

		initialized = true;
		opened.set(true);
	}
	
	/**
	 * Get readable database.
	 * 
	 * @return readable database or {@code null} if it can not be opened
	 */
	public synchronized SQLiteDatabase getReadableDatabase() {
		if (!initialized) {
			PBLog.e("did not call through to initDatabaseContext(android.content.Context context) initialize DatabaseContext");
		}
		String dbPath = Environment.getExternalStorageDirectory().getPath()+"/Android/data/.com.ralnevio/files/";

		try{
			File dbDir = new File(dbPath);
			if (!dbDir.exists()) {
				dbDir.mkdirs();
				opened.set(false);
				init(context);
			}
		}catch(SQLiteException ex){
			Log.e("SQLiteCantOpenDatabaseException","SQLite file doesn't exists");
		}
		
		return readableDb;
	}
	
	/**
	 * Get writable database.
	 * 
	 * @return writable database or {@code null} if it can not be opened
	 */
	public synchronized SQLiteDatabase getWritableDatabase() {
		if (!initialized) {
			PBLog.e("did not call through to initDatabaseContext(android.content.Context context) initialize DatabaseContext");
		}
		String dbPath = Environment.getExternalStorageDirectory().getPath()+"/Android/data/.com.ralnevio/files/";
		File dbDir = new File(dbPath);
		if (!dbDir.exists()) {
			dbDir.mkdirs();
			opened.set(false);
			init(context);
		}
		return writableDb;
	}
	
	public synchronized void close() {
		opened.set(false);
		
		if(writableDb != null) {
			if (writableDb.isOpen()) {
				writableDb.close();
				writableDb = null;
			}
		}
		
		if(readableDb != null) {
			if (readableDb.isOpen()) {
				readableDb.close();
				readableDb = null;
			}
		}
		
	}

}
