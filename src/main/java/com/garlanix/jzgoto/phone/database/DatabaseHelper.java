package com.garlanix.jzgoto.phone.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garlanix.jzgoto.phone.citydb.Storable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's cache database. A table is described by a {@link Storable}: its getTableName() and one
 * text column for each of its getKEY_...() column names.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String NAME = "jzgoto.db";

    public DatabaseHelper(Context context) {
        super(context, NAME, null, 1);
    }

    /**
     * Nothing is created here. Tables come from createTable when they are first needed.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * A failed call, or a result that is not a String, becomes IllegalArgumentException.
     */
    private static String call(Storable table, Method method) {
        try {
            return (String) method.invoke(table);
        } catch (Exception e) {
            throw new IllegalArgumentException("no table description in " + table.getClass().getName(), e);
        }
    }

    private static String tableName(Storable table) {
        try {
            return call(table, table.getClass().getMethod("getTableName"));
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("no table name in " + table.getClass().getName(), e);
        }
    }

    /**
     * Columns come from every public no-argument getKEY_ getter, inherited ones included, and each
     * is TEXT. An existing table is kept as it is, so new getters add no columns to it.
     */
    public synchronized void createTable(Storable table) {
        List<String> columns = new ArrayList<>();
        for (Method method : table.getClass().getMethods()) {
            if (method.getName().startsWith("getKEY_") && method.getParameterTypes().length == 0) {
                columns.add(call(table, method) + " TEXT");
            }
        }
        getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS " + tableName(table)
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + String.join(", ", columns) + ")");
    }

    /**
     * Dropping a table that does not exist is allowed.
     */
    public synchronized void dropTable(Storable table) {
        getWritableDatabase().execSQL("DROP TABLE IF EXISTS " + tableName(table));
    }
}
