package com.garlanix.jzgoto.phone.model.sell;

import java.util.List;

/**
 * 卖车页引导信息: the number of cars sold, the latest sales for the ticker and the banner adverts.
 */
public class SellCarGuidanceModel {

    /**
     * None of the lists has a default, so a missing sellCarList or advertList is null, not empty;
     * sellCarCount is 0 when absent.
     */
    private int sellCarCount;
    private List<SellCarListBean> sellCarList;
    private List<AdvertListBean> advertList;

    public int getSellCarCount() {
        return sellCarCount;
    }

    public List<SellCarListBean> getSellCarList() {
        return sellCarList;
    }

    public List<AdvertListBean> getAdvertList() {
        return advertList;
    }

    /**
     * Unlike most models here, neither this class nor its nested classes are Serializable.
     * createTime is kept as text, and all four fields have only getters.
     */
    public static class SellCarListBean {
        private String makeName;
        private String contactName;
        private String mobile;
        private String createTime;

        public String getMakeName() {
            return makeName;
        }

        public String getContactName() {
            return contactName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    /**
     * linkType "0": bannerUrl is a web page; otherwise bannerUrl names the screen to open.
     */
    public static class AdvertListBean {
        private String bannerName;
        private String bannerUrl;
        private String picPath;
        private String linkType;

        public String getBannerName() {
            return bannerName;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getPicPath() {
            return picPath;
        }

        public String getLinkType() {
            return linkType;
        }
    }
}
