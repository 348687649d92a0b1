package com.ralnevio.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this runs onUpgrade, which handles only old versions 1 and 2.
     */
    private static final int DATABASE_VERSION = 3;

    public DatabaseHelper(Context context, String dbPath, String postfix) {
   		// With postfix "default" the file is ".punchBox_default.db" inside dbPath.
   		super(context, String.format("%s/.punchBox_%s.db", dbPath, postfix), null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // Tables are created before triggers because the triggers refer to them. Any failure rolls
        // back and is rethrown as an SQLException without the original cause.
        try {
            db.beginTransaction();
            for (String tableSql : SqlStatements.createStatements) {
                db.execSQL(tableSql);
            }
            for (String triggerSql : SqlStatements.triggerStatements) {
                db.execSQL(triggerSql);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            throw new SQLException("create database failed...");
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        try {
            db.beginTransaction();
            // Version 1 gains pre_download_t. Version 2 runs only emptyStatements, which has no
            // entries, so its schema is left unchanged.
            if (oldVersion == 1) {
                for (String preDownloadSql : SqlStatements.preDownloadStatements) {
                    db.execSQL(preDownloadSql);
                }
                for (String sql : SqlStatements.emptyStatements) {
                    db.execSQL(sql);
                }
            } else if(oldVersion == 2) {
                for (String sql : SqlStatements.emptyStatements) {
                    db.execSQL(sql);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            throw new SQLException("update database failed...");
        } finally {
            db.endTransaction();
        }
    }
}
