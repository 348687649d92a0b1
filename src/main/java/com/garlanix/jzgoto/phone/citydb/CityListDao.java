/*
 * Reads and writes a city list in one SQLite table through a single shared DAO built on BaseDao,
 * converting between table rows and ChooseCity objects. getInstance must run first so init can
 * supply dbHelper; without a helper every method returns null or false. queryCityList builds a
 * ChooseCity from all rows, insertCityList calls dropTable and createTable and then inserts each
 * entity, and updateCityList rewrites rows matched by city ID. All three methods are synchronized
 * on the one instance, so calls from different threads run one at a time, and each call opens and
 * closes its own database handle.
 */
package com.garlanix.jzgoto.phone.citydb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.garlanix.jzgoto.phone.database.BaseDao;
import com.garlanix.jzgoto.phone.model.choosecity.ChooseCity;
import com.garlanix.jzgoto.phone.model.choosecity.CityListBean;

import java.util.ArrayList;
import java.util.List;

public class CityListDao extends BaseDao {

    /**
     * Private so the static instance below is the only object; callers reach it through
     * getInstance.
     */
    private CityListDao() {
    }

    private static CityListDao instance = new CityListDao();

    /**
     * Calls init with the given context on every call, not just the first, and always returns the
     * same instance.
     */
    public static CityListDao getInstance(Context context) {
        instance.init(context);
        return instance;
    }


    /**
     * Returns null when there is no helper. Otherwise it returns a ChooseCity whose status is 100
     * when the table has rows and 500 when it is empty; in the empty case the city list is empty
     * but not null.
     */
    public synchronized ChooseCity queryCityList() {
        if (dbHelper == null)
            return null;
        // createTable runs before the query so the table named by CityListBean is in place even if
        // nothing has been inserted yet.
        dbHelper.createTable(CityListBean.getInstance());
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(CityListBean.getInstance().getTableName(), null, null, null, null, null, null);
        ChooseCity chooseCity = new ChooseCity();
        List<ChooseCity.CityListEntity> cList = new ArrayList<>();
        chooseCity.setCityList(cList);
        // On an empty cursor moveToFirst fails and the count is 0, so the do-while below, which
        // reads a row before advancing, is entered only when a first row exists.
        cursor.moveToFirst();
        if(cursor.getCount() != 0) {
            chooseCity.setStatus(100);
            do {
                ChooseCity.CityListEntity cityListEntity = new ChooseCity.CityListEntity();
                cityListEntity.setIsHotCity(cursor.getString(cursor.getColumnIndex(CityListBean.getInstance().getKEY_IS_HOT_CITY())));
                cityListEntity.setOrderIndex(cursor.getString(cursor.getColumnIndex(CityListBean.getInstance().getKEY_ORDER_INDEX())));
                cityListEntity.setProvID(cursor.getString(cursor.getColumnIndex(CityListBean.getInstance().getKEY_PROV_ID())));
                cityListEntity.setCityID(cursor.getString(cursor.getColumnIndex(CityListBean.getInstance().getKEY_CITY_ID())));
                cityListEntity.setName(cursor.getString(cursor.getColumnIndex(CityListBean.getInstance().getKEY_NAME())));
                cityListEntity.setGroupName(cursor.getString(cursor.getColumnIndex(CityListBean.getInstance().getKEY_GROUP_NAME())));
                cityListEntity.setStatus(cursor.getString(cursor.getColumnIndex(CityListBean.getInstance().getKEY_STATUS())));
                // lastUpdateTime is stored on every row but held once on the result, so each row
                // overwrites it and the value from the last row read is kept; insert and update
                // write the same list-level value into every row.
                chooseCity.setLastUpdateTime(cursor.getString(cursor.getColumnIndex(CityListBean.getInstance().getKEY_LAST_UPDATE_TIME())));
                cList.add(cityListEntity);
            } while (cursor.moveToNext());
        } else {
            chooseCity.setStatus(500);
        }
        cursor.close();
        db.close();
        return chooseCity;
    }


    /**
     * Returns false without touching the table for a null ChooseCity, a null list or an empty
     * list, so an empty list keeps the stored rows as they were.
     */
    public synchronized boolean insertCityList(ChooseCity cList) {
        if (dbHelper == null)
            return false;
        if (cList != null && cList.getCityList() != null && cList.getCityList().size() != 0) {
            // dropTable and then createTable both run before the writable handle is opened and
            // before any row is inserted.
            dbHelper.dropTable(CityListBean.getInstance());
            dbHelper.createTable(CityListBean.getInstance());
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            List<ChooseCity.CityListEntity> mList = cList.getCityList();
            String lastUpdateTime = cList.getLastUpdateTime();

            // Rows are inserted one by one without a transaction, so if an SQLException stops the
            // loop, the rows already inserted stay and the method returns false.
            try {
                for (int i = 0; i < mList.size(); i++) {
                    ChooseCity.CityListEntity cityListEntity = mList.get(i);
                    ContentValues values = new ContentValues();
                    values.put(CityListBean.getInstance().getKEY_IS_HOT_CITY(), cityListEntity.getIsHotCity());
                    values.put(CityListBean.getInstance().getKEY_ORDER_INDEX(), cityListEntity.getOrderIndex());
                    values.put(CityListBean.getInstance().getKEY_PROV_ID(), cityListEntity.getProvID());
                    values.put(CityListBean.getInstance().getKEY_CITY_ID(), cityListEntity.getCityID());
                    values.put(CityListBean.getInstance().getKEY_NAME(), cityListEntity.getName());
                    values.put(CityListBean.getInstance().getKEY_GROUP_NAME(), cityListEntity.getGroupName());
                    values.put(CityListBean.getInstance().getKEY_STATUS(), cityListEntity.getStatus());
                    values.put(CityListBean.getInstance().getKEY_LAST_UPDATE_TIME(), lastUpdateTime);
                    db.insert(CityListBean.getInstance().getTableName(), null, values);
                }
            } catch (SQLException e) {
                e.printStackTrace();
                db.close();
                return false;
            }
            db.close();
            return true;
        } else {
            return false;
        }
    }



    /**
     * Unlike insertCityList, this keeps existing rows: each entity updates the rows whose city ID
     * column equals its city ID. An entity with no matching row adds nothing, and when two
     * entities share a city ID the later one's values win. The null and empty rules are the same
     * as in insertCityList.
     */
    public synchronized boolean updateCityList(ChooseCity cList) {
        if (dbHelper == null)
            return false;
        if (cList != null && cList.getCityList() != null && cList.getCityList().size() != 0) {
            dbHelper.createTable(CityListBean.getInstance());
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            List<ChooseCity.CityListEntity> mList = cList.getCityList();
            String lastUpdateTime = cList.getLastUpdateTime();

            try {
                for (int i = 0; i < mList.size(); i++) {
                    ChooseCity.CityListEntity cityListEntity = mList.get(i);
                    ContentValues values = new ContentValues();
                    values.put(CityListBean.getInstance().getKEY_IS_HOT_CITY(), cityListEntity.getIsHotCity());
                    values.put(CityListBean.getInstance().getKEY_ORDER_INDEX(), cityListEntity.getOrderIndex());
                    values.put(CityListBean.getInstance().getKEY_PROV_ID(), cityListEntity.getProvID());
                    values.put(CityListBean.getInstance().getKEY_CITY_ID(), cityListEntity.getCityID());
                    values.put(CityListBean.getInstance().getKEY_NAME(), cityListEntity.getName());
                    values.put(CityListBean.getInstance().getKEY_GROUP_NAME(), cityListEntity.getGroupName());
                    values.put(CityListBean.getInstance().getKEY_STATUS(), cityListEntity.getStatus());
                    values.put(CityListBean.getInstance().getKEY_LAST_UPDATE_TIME(), lastUpdateTime);
                    // The city ID is bound as a selection argument rather than joined into the
                    // WHERE text; every matching row also receives the list's lastUpdateTime.
                    db.update( CityListBean.getInstance().getTableName(),values, CityListBean.getInstance().getKEY_CITY_ID() + "=?", new String[]{cityListEntity.getCityID()});
                }
            } catch (SQLException e) {
                e.printStackTrace();
                db.close();
                return false;
            }
            db.close();
            return true;
        } else {
            return false;
        }
    }


}
