/*
 * Carries a message, an int status and a list of BannerListBean entries, each holding four
 * Strings. There are no checks or defaults, so an unset status reads 0 and an unset list reads
 * null.
 */
package com.garlanix.jzgoto.phone.model;

import java.io.Serializable;
import java.util.List;

public class InformationBanner implements Serializable {
    private String msg;
    private int    status;
    /**
     * The field starts upper-case, but JavaBeans takes the property name from the accessor, so the
     * property is bannerList.
     */
    private List<BannerListBean> BannerList;

    public List<BannerListBean> getBannerList() {
        return BannerList;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        BannerList = bannerList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class BannerListBean implements Serializable {
        private String BannerName;
        private String BannerUrl;
        /**
         * getID and setID yield a property named ID, because java.beans.Introspector leaves
         * unchanged a name whose first two letters are upper-case, while getBannerName yields
         * bannerName.
         */
        private String ID;
        private String PicPath;

        public String getBannerName() {
            return BannerName;
        }

        public String getBannerUrl() {
            return BannerUrl;
        }

        public String getID() {
            return ID;
        }

        public String getPicPath() {
            return PicPath;
        }

        public void setBannerName(String bannerName) {
            BannerName = bannerName;
        }

        public void setBannerUrl(String bannerUrl) {
            BannerUrl = bannerUrl;
        }

        public void setID(String id) {
            ID = id;
        }

        public void setPicPath(String picPath) {
            PicPath = picPath;
        }
    }
}
