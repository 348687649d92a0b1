/*
 * Gathers what is shown for one recommended model: identity and pricing, city, mileage and
 * registration date, retention-rate data, review summary, highlights, evaluations, on-sale cars by
 * year, and picture URLs. Each field has its own accessor and nothing is derived. maxMonAvgCost,
 * minMonAvgCost and BaoZhilvLevel are ints that read 0 when unset, and isFromFragment starts
 * false. toString leaves out image, both monthly-cost bounds, and every retention-rate field
 * except baoZhilvRank.
 */
package com.garlanix.jzgoto.phone.model.replace;

import java.io.Serializable;
import java.util.List;

public class TransferCarRecommendDetailResult implements Serializable {

    /**
     * 新车信息
     */
    //全称
    private String fullName;
    //指导价
    private String guidePrice;
    //排名
    private String paihang;
    //车款
    private String carcost;
    //品牌
    private String makeName;
    //车系
    private String modelName;
    //车系ID
    private String modelId;
    //品牌ID
    private String makeId;
    //车款ID
    private String styleId;
    //城市ID
    private String cityId;
    //里程数
    private String mileAge;
    //上牌时间
    private String regDate;
    //备注
    private String notes;
    /**
     * Starts false, is read with isFromFragment() and written with setFromFragment(), and appears
     * in toString output.
     */
    private boolean isFromFragment=false;

    /**
     * 价格区间，保值率排名
     */
    private String minDiscountPrice;
    /**
     * Both discount bounds are strings and nothing here checks that the minimum is not above the
     * maximum, so callers comparing them must parse both.
     */
    private String maxDiscountPrice;
    /**
     * Sits under the price-range heading but is the only retention-rate field that toString
     * prints.
     */
    private String baoZhilvRank;


    /**
     * 在售车数量
     */
    private String modelTotalCount;


    /**
     * 口碑
     */
    private Koubei koubei;

    /**
     * 车亮点信息
     */
    private List<CarHighlightBean> highlightsList;


    /**
     * 评测信息
     */
    private List<CarEvaluation> newsList;


    /**
     * 在售车源信息
     */
    private List<OnSellCarBeanYear> modelList;

    /**
     * 图片集合
     */
    private List<String> urllist;

    /**
     * 保值率信息
     */
    private String baoZhilvLevelName;
    private String baoZhilvPercentage;
    private String baoZhilvCityName;
    /**
     * An int that reads 0 when never set, so a missing level and a level of 0 look the same. Its
     * sibling retention fields are strings.
     */
    private int BaoZhilvLevel;
    /**
     * A single picture string kept apart from urllist, and one that toString omits.
     */
    private String image;
    /**
     * These bounds are ints, while each OnSellCarBean holds monAvgCost as a string, so comparing
     * an entry against this range means parsing that entry's value first.
     */
    private int maxMonAvgCost;
    private int minMonAvgCost;



    public String getBaoZhilvCityName() {
        return baoZhilvCityName;
    }

    public int getBaoZhilvLevel() {
        return BaoZhilvLevel;
    }

    public String getBaoZhilvLevelName() {
        return baoZhilvLevelName;
    }

    public String getBaoZhilvPercentage() {
        return baoZhilvPercentage;
    }

    public void setBaoZhilvPercentage(String baoZhilvPercentage) {
        this.baoZhilvPercentage = baoZhilvPercentage;
    }

    public String getCarcost() {
        return carcost;
    }

    public String getCityId() {
        return cityId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGuidePrice() {
        return guidePrice;
    }

    public List<CarHighlightBean> getHighlightsList() {
        return highlightsList;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns null when no review summary was set, so reading its scores needs a null check first.
     */
    public Koubei getKoubei() {
        return koubei;
    }

    public String getMakeId() {
        return makeId;
    }

    public String getMakeName() {
        return makeName;
    }

    public String getMaxDiscountPrice() {
        return maxDiscountPrice;
    }

    public int getMaxMonAvgCost() {
        return maxMonAvgCost;
    }

    public String getMileAge() {
        return mileAge;
    }

    public String getMinDiscountPrice() {
        return minDiscountPrice;
    }

    public int getMinMonAvgCost() {
        return minMonAvgCost;
    }

    public String getModelId() {
        return modelId;
    }

    /**
     * Returns the years of on-sale cars; each OnSellCarBeanYear gives its cars through
     * getYearList, so callers walk a two-level list year by year.
     */
    public List<OnSellCarBeanYear> getModelList() {
        return modelList;
    }

    public String getModelName() {
        return modelName;
    }

    /**
     * The count is kept as a String, so arithmetic needs parsing, and an unset count reads null.
     */
    public String getModelTotalCount() {
        return modelTotalCount;
    }

    public List<CarEvaluation> getNewsList() {
        return newsList;
    }

    public String getNotes() {
        return notes;
    }

    public String getPaihang() {
        return paihang;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getStyleId() {
        return styleId;
    }

    public List<String> getUrllist() {
        return urllist;
    }






    public String getBaoZhilvRank() {
        return baoZhilvRank;
    }


    public boolean isFromFragment() {
        return isFromFragment;
    }

    public void setBaoZhilvCityName(String baoZhilvCityName) {
        this.baoZhilvCityName = baoZhilvCityName;
    }

    public void setBaoZhilvLevel(int baoZhilvLevel) {
        BaoZhilvLevel = baoZhilvLevel;
    }

    public void setBaoZhilvLevelName(String baoZhilvLevelName) {
        this.baoZhilvLevelName = baoZhilvLevelName;
    }

    public void setBaoZhilvRank(String baoZhilvRank) {
        this.baoZhilvRank = baoZhilvRank;
    }

    public void setCarcost(String carcost) {
        this.carcost = carcost;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setFromFragment(boolean fromFragment) {
        isFromFragment = fromFragment;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }

    public void setHighlightsList(List<CarHighlightBean> highlightsList) {
        this.highlightsList = highlightsList;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setKoubei(Koubei koubei) {
        this.koubei = koubei;
    }

    public void setMakeId(String makeId) {
        this.makeId = makeId;
    }

    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }

    public void setMaxDiscountPrice(String maxDiscountPrice) {
        this.maxDiscountPrice = maxDiscountPrice;
    }

    public void setMaxMonAvgCost(int maxMonAvgCost) {
        this.maxMonAvgCost = maxMonAvgCost;
    }

    public void setMileAge(String mileAge) {
        this.mileAge = mileAge;
    }

    public void setMinDiscountPrice(String minDiscountPrice) {
        this.minDiscountPrice = minDiscountPrice;
    }

    public void setMinMonAvgCost(int minMonAvgCost) {
        this.minMonAvgCost = minMonAvgCost;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setModelList(List<OnSellCarBeanYear> modelList) {
        this.modelList = modelList;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setModelTotalCount(String modelTotalCount) {
        this.modelTotalCount = modelTotalCount;
    }

    public void setNewsList(List<CarEvaluation> newsList) {
        this.newsList = newsList;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPaihang(String paihang) {
        this.paihang = paihang;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public void setUrllist(List<String> urllist) {
        this.urllist = urllist;
    }

    /**
     * Nested values print through their own toString: modelList expands through OnSellCarBeanYear
     * and then each OnSellCarBean. koubei prints in Object's default class-and-hash form, since
     * Koubei defines no toString.
     */
    @Override
    public String toString() {
        return "TransferCarRecommendDetailResult{" +
                "fullName='" + fullName + '\'' +
                ", guidePrice='" + guidePrice + '\'' +
                ", paihang='" + paihang + '\'' +
                ", carcost='" + carcost + '\'' +
                ", makeName='" + makeName + '\'' +
                ", modelName='" + modelName + '\'' +
                ", modelId='" + modelId + '\'' +
                ", makeId='" + makeId + '\'' +
                ", styleId='" + styleId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", mileAge='" + mileAge + '\'' +
                ", regDate='" + regDate + '\'' +
                ", notes='" + notes + '\'' +
                ", isFromFragment=" + isFromFragment +
                ", minDiscountPrice='" + minDiscountPrice + '\'' +
                ", maxDiscountPrice='" + maxDiscountPrice + '\'' +
                ", baoZhilvRank='" + baoZhilvRank + '\'' +
                ", modelTotalCount='" + modelTotalCount + '\'' +
                ", koubei=" + koubei +
                ", highlightsList=" + highlightsList +
                ", newsList=" + newsList +
                ", modelList=" + modelList +
                ", urllist=" + urllist +
                '}';
    }
}
