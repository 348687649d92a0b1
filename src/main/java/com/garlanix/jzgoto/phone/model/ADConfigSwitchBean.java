/*
 * Wraps a response whose data payload is a single switch record, parsed from JSON text by Gson
 * through reflection over the field names. The outer class inherits whatever common response
 * fields BaseResponse defines and adds only the nested record, and either level can be parsed
 * straight from a JSON string.
 */
package com.garlanix.jzgoto.phone.model;

import com.google.gson.Gson;

import app.network.http.BaseResponse;

public class ADConfigSwitchBean extends BaseResponse {

    private ADConfigSwitch data;

    /**
     * Builds a new Gson on each call; malformed JSON makes Gson throw rather than return a partial
     * object, and keys absent from the text leave fields at their defaults.
     */
    public static ADConfigSwitchBean objectFromData(String str) {

        return new Gson().fromJson(str, ADConfigSwitchBean.class);
    }

    public ADConfigSwitch getData() {
        return data;
    }

    public void setData(ADConfigSwitch data) {
        this.data = data;
    }

    /**
     * Field names must match the JSON keys exactly, since no naming annotations are used; a
     * missing numeric key reads as 0.
     */
    public static class ADConfigSwitch {
        private long createTime;
        private int id;
        private long modifyTime;
        private int statusActivity;
        private int statusOpen;
        private int type;
        private int useMode;

        public static ADConfigSwitch objectFromData(String str) {

            return new Gson().fromJson(str, ADConfigSwitch.class);
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public int getStatusActivity() {
            return statusActivity;
        }

        public void setStatusActivity(int statusActivity) {
            this.statusActivity = statusActivity;
        }

        public int getStatusOpen() {
            return statusOpen;
        }

        public void setStatusOpen(int statusOpen) {
            this.statusOpen = statusOpen;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUseMode() {
            return useMode;
        }

        public void setUseMode(int useMode) {
            this.useMode = useMode;
        }


    }


}
