/*
 * Holds a response with a status, two message strings and manufacturer groups reachable in two
 * places: a top-level ManufacturerList and the list inside the nested data bean. The two are
 * separate list objects, so a caller must read whichever one was filled.
 */
package com.garlanix.jzgoto.phone.model.choosestyle;

import java.util.ArrayList;
import java.util.List;

public class ChooseStyleModeResult {

    private DataBean data;
    private String message;
    private String msg;
    private int status;

    /**
     * Starts as an empty ArrayList, so a loop over it runs zero times rather than failing, unless
     * a setter has stored null.
     */
    private List<ChooseStyleModeGroupModel> ManufacturerList = new ArrayList<>();

    public List<ChooseStyleModeGroupModel> getManufacturerList() {
        return ManufacturerList;
    }

    public void setManufacturerList(List<ChooseStyleModeGroupModel> ManufacturerList) {
        this.ManufacturerList = ManufacturerList;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        private List<ChooseStyleModeGroupModel> manufacturerList = new ArrayList<>();

        public List<ChooseStyleModeGroupModel> getManufacturerList() {
            return manufacturerList;
        }

        public void setManufacturerList(List<ChooseStyleModeGroupModel> manufacturerList) {
            this.manufacturerList = manufacturerList;
        }

        /**
         * Labels its output with the outer class name and prints only the data bean's list.
         */
        @Override
        public String toString() {
            return "ChooseStyleModeResult{" +
                    "ManufacturerList=" + manufacturerList +
                    '}';
        }
    }
}
