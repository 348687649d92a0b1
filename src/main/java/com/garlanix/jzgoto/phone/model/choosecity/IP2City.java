/*
 * Mutable holder for one area: its id, its name, its group name and the id of its parent area.
 */
package com.garlanix.jzgoto.phone.model.choosecity;

public class IP2City {
    int areaId;
    String areaName;
    String groupName;
    /**
     * Primitive int, so it reads 0 when never set, and an unset value cannot be told from a real
     * id of 0.
     */
    int parentAreaId;

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getParentAreaId() {
        return parentAreaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setParentAreaId(int parentAreaId) {
        this.parentAreaId = parentAreaId;
    }
}
