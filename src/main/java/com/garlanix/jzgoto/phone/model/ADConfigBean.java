package com.garlanix.jzgoto.phone.model;

import java.util.List;
import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * The home screen's advertising configurations under data; the first one is shown.
 */
public class ADConfigBean extends BaseResponse implements Serializable {

    /**
     * data is null until set, so check it, and check it is not empty, before taking the first
     * entry.
     */
    private List<ADConfig> data;

    public List<ADConfig> getData() {
        return data;
    }

    public void setData(List<ADConfig> data) {
        this.data = data;
    }

    public static class ADConfig implements Serializable {
        private int id;
        private String name;
        private String imgUrl;
        private String jumpUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

    }
}
