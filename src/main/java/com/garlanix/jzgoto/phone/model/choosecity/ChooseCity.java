/*
 * Holds a city list together with a last-update time string and an integer status, with each city
 * described by the nested entity; plain getters and setters move values in and out with no checks
 * or conversion.
 */
package com.garlanix.jzgoto.phone.model.choosecity;

import java.io.Serializable;
import java.util.List;

public class ChooseCity implements Serializable {

    /**
     * The setter stores the caller's list reference and the getter hands back that same reference,
     * so changes made through either one are seen by the other; it stays null until set.
     */
    private List<CityListEntity> CityList;

    private String LastUpdateTime;
    private int status;

    public List<CityListEntity> getCityList() {
        return CityList;
    }

    public String getLastUpdateTime() {
        return LastUpdateTime;
    }

    public int getStatus() {
        return status;
    }

    public void setCityList(List<CityListEntity> CityList) {
        this.CityList = CityList;
    }

    public void setLastUpdateTime(String LastUpdateTime) {
        this.LastUpdateTime = LastUpdateTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Every city field is kept as a String, including the index, hot-city and status values, so
     * any numeric ordering or flag test must parse them first; being Serializable lets each entity
     * be serialized along with its parent.
     */
    public static class CityListEntity implements Serializable{
        private String CityID;
        private String GroupName;
        private String IsHotCity;
        private String Name;
        private String OrderIndex;
        private String ProvID;
        private String Status;

        public String getCityID() {
            return CityID;
        }

        public String getGroupName() {
            return GroupName;
        }

        public String getIsHotCity() {
            return IsHotCity;
        }

        public String getName() {
            return Name;
        }

        public String getOrderIndex() {
            return OrderIndex;
        }

        public String getProvID() {
            return ProvID;
        }

        public String getStatus() {
            return Status;
        }

        public void setCityID(String CityID) {
            this.CityID = CityID;
        }

        public void setGroupName(String GroupName) {
            this.GroupName = GroupName;
        }

        public void setIsHotCity(String IsHotCity) {
            this.IsHotCity = IsHotCity;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setOrderIndex(String OrderIndex) {
            this.OrderIndex = OrderIndex;
        }

        public void setProvID(String ProvID) {
            this.ProvID = ProvID;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }
    }
}
