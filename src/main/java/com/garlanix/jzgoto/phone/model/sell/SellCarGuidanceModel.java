package com.garlanix.jzgoto.phone.model.sell;

import java.util.List;
import java.io.Serializable;

/**
 * The sell-car page data: count of cars sold, recent sales and adverts.
 */
public class SellCarGuidanceModel implements Serializable {

    private int SellCarCount;
    private List<SellCarListBean> SellCarList;
    private List<AdvertListBean> AdvertList;

    public int getSellCarCount() {
        return SellCarCount;
    }

    public void setSellCarCount(int SellCarCount) {
        this.SellCarCount = SellCarCount;
    }

    public List<SellCarListBean> getSellCarList() {
        return SellCarList;
    }

    public void setSellCarList(List<SellCarListBean> SellCarList) {
        this.SellCarList = SellCarList;
    }

    public List<AdvertListBean> getAdvertList() {
        return AdvertList;
    }

    public void setAdvertList(List<AdvertListBean> AdvertList) {
        this.AdvertList = AdvertList;
    }

    public static class SellCarListBean implements Serializable {
        private String MakeName;
        private String ContactName;
        private String Mobile;
        private String CreateTime;

        public String getMakeName() {
            return MakeName;
        }

        public void setMakeName(String MakeName) {
            this.MakeName = MakeName;
        }

        public String getContactName() {
            return ContactName;
        }

        public void setContactName(String ContactName) {
            this.ContactName = ContactName;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

    }

    public static class AdvertListBean implements Serializable {
        private String BannerName;
        private String BannerUrl;
        private String PicPath;
        private String LinkType;

        public String getBannerName() {
            return BannerName;
        }

        public void setBannerName(String BannerName) {
            this.BannerName = BannerName;
        }

        public String getBannerUrl() {
            return BannerUrl;
        }

        public void setBannerUrl(String BannerUrl) {
            this.BannerUrl = BannerUrl;
        }

        public String getPicPath() {
            return PicPath;
        }

        public void setPicPath(String PicPath) {
            this.PicPath = PicPath;
        }

        public String getLinkType() {
            return LinkType;
        }

        public void setLinkType(String LinkType) {
            this.LinkType = LinkType;
        }

    }
}
