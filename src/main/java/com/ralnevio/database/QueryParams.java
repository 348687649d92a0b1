package com.ralnevio.database;

/**
 * Holder for the parts of an SQLiteDatabase query. A null selection matches every row.
 */
public class QueryParams {
    public String table;
    public String selection;
    public String[] selectionArgs;
    public String having;
    public String groupBy;
    public String orderBy;
    public String limit;
}
