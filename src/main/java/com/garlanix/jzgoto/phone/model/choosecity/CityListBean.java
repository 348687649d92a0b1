package com.garlanix.jzgoto.phone.model.choosecity;

import com.garlanix.jzgoto.phone.citydb.Storable;

/**
 * The cached city list table: its name and column names, one instance.
 */
public class CityListBean implements Storable {

    /**
     * This single instance is built eagerly, and the private constructor keeps it the only one, so
     * table and column names come from one place.
     */
    private static final CityListBean instance = new CityListBean();

    private CityListBean() {
    }

    public static CityListBean getInstance() {
        return instance;
    }

    /**
     * Each getter returns a fixed text. Changing one renames the table or column it addresses, so
     * it must still match the stored table.
     */
    public String getTableName() {
        return "CityList";
    }

    public String getKEY_IS_HOT_CITY() {
        return "IsHotCity";
    }

    public String getKEY_ORDER_INDEX() {
        return "OrderIndex";
    }

    public String getKEY_PROV_ID() {
        return "ProvID";
    }

    public String getKEY_CITY_ID() {
        return "CityID";
    }

    public String getKEY_NAME() {
        return "Name";
    }

    public String getKEY_GROUP_NAME() {
        return "GroupName";
    }

    public String getKEY_STATUS() {
        return "Status";
    }

    public String getKEY_LAST_UPDATE_TIME() {
        return "LastUpdateTime";
    }
}
