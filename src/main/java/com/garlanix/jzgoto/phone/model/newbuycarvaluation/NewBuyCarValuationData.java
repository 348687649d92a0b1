/*
 * Holds one valuation result as plain state: vehicle identity and registration details, a grid of
 * price and percentage strings, a few rating fields, and seven lists of row objects. All of it is
 * set and read through accessors with no logic between them. It extends BaseResponse, so it
 * carries whatever that class defines alongside these fields. Every scalar is kept as a String,
 * apart from Level and PersonalPriceShow, so callers must parse before doing arithmetic and must
 * handle null for any value never set. The lists start empty and are handed out and stored by
 * reference, so a caller that edits a returned list edits this object.
 */
package com.garlanix.jzgoto.phone.model.newbuycarvaluation;

import app.network.http.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape; adding, removing
 * or retyping a field changes it, and instances serialized earlier then fail to deserialize with
 * InvalidClassException. Fields inherited from BaseResponse are written by Java serialization only
 * if BaseResponse itself implements Serializable.
 */
public class NewBuyCarValuationData extends BaseResponse implements Serializable {

    /**
     * Identifiers and names are kept as strings exactly as supplied; none is checked or parsed
     * here, so an unset one reads as null.
     */
    private String MakeId;
    private String MakeName;
    private String ModelId;
    private String ModelName;
    private String ModelFullName;
    /**
     * StyleId is a String here while TjNewCarListBean holds StyleId and ModelId as int, so
     * matching rows against this record needs a conversion such as Integer.parseInt, which throws
     * on null or non-numeric text.
     */
    private String StyleId;
    private String FullName;
    private String ProvId;
    private String ProvName;
    private String CityId;
    private String CityName;
    /**
     * RegDate and RegDateTime are two independent strings; setting one does not update the other,
     * so code that changes the registration must set both if both are read.
     */
    private String RegDate;
    private String RegDateTime;
    /**
     * Mileage is shared with the getMileAge/setMileAge pair further down; both setters write this
     * one field, so whichever runs last wins.
     */
    private String Mileage;
    private String YearAverageMileage;
    /**
     * Price-like values are text, and comparing them as strings is lexical, so "9" sorts after
     * "10"; parse them first, e.g. Double.parseDouble("12.5") gives 12.5, before ordering or
     * summing.
     */
    private String NowMsrp;
    /**
     * CarDiscountLowPrice and CarDiscountUpPrice are separate strings set by separate setters; a
     * caller showing them as a range must supply both, since an unset bound reads as null.
     */
    private String CarDiscountLowPrice;
    private String CarDiscountUpPrice;
    private String HBBZ;
    private String ImgUrl;
    private String CurrentModelLevelId;
    private String CurrentModelLevelName;

    /**
     * Eighteen strings follow: one Price and one Percentage for each of Low, Mid and Up, under
     * each of the letters A, B and C. A view can therefore walk them as a 3 by 3 grid of pairs.
     */
    private String B2CALowPrice;
    private String B2CALowPercentage;
    private String B2CAMidPrice;
    private String B2CAMidPercentage;
    private String B2CAUpPrice;
    private String B2CAUpPercentage;
    private String B2CBLowPrice;
    private String B2CBLowPercentage;
    private String B2CBMidPrice;
    private String B2CBMidPercentage;
    private String B2CBUpPrice;
    private String B2CBUpPercentage;
    private String B2CCLowPrice;
    private String B2CCLowPercentage;
    private String B2CCMidPrice;
    private String B2CCMidPercentage;
    private String B2CCUpPrice;
    private String B2CCUpPercentage;

    /**
     * Same 3 by 3 layout as the B2C block, with identical suffixes, so code that handles one block
     * can handle the other by swapping the prefix.
     */
    private String C2CALowPrice;
    private String C2CALowPercentage;
    private String C2CAMidPrice;
    private String C2CAMidPercentage;
    private String C2CAUpPrice;
    private String C2CAUpPercentage;
    private String C2CBLowPrice;
    private String C2CBLowPercentage;
    private String C2CBMidPrice;
    private String C2CBMidPercentage;
    private String C2CBUpPrice;
    private String C2CBUpPercentage;
    private String C2CCLowPrice;
    private String C2CCLowPercentage;
    private String C2CCMidPrice;
    private String C2CCMidPercentage;
    private String C2CCUpPrice;
    private String C2CCUpPercentage;

    /**
     * BaoZhilvLevel and BaoZhilvLevelName are stored separately, as are BaoZhilvCityId and
     * BaoZhilvCityName; each pair is set through two setters and nothing links them, so a change
     * to one id must be matched by its name.
     */
    private String BaoZhilvPercentage;
    private String BaoZhilvLevel;
    private String BaoZhilvRank;
    private String BaoZhilvCityId;
    private String BaoZhilvCityName;
    private String BaoZhilvLevelName;
    /**
     * kouBeiUrl begins with a lower-case letter unlike its neighbours, so any mapping by field
     * name sees it under that exact spelling.
     */
    private String kouBeiUrl;
    private String ReportID;
    private String ShareUrl;

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    public String getReportID() {
        return ReportID;
    }

    public void setReportID(String reportID) {
        ReportID = reportID;
    }

    //年款保值率   年款价格
    private List<YearPriceBean> YearPrice = new ArrayList<>();
    /**
     * Like YearPrice above, each list starts as an empty ArrayList, so a fresh object never
     * returns null from its getter; a setter called with null replaces it, and later getters then
     * return null.
     */
    private List<ThreeYearPriceBean> ThreeYearPrice = new ArrayList<>();
    /**
     * Elements of every list must themselves be Serializable for Java serialization of this object
     * to succeed; OldCarCostBean, ThreeYearPriceBean and TjNewCarListBean implement it.
     */
    private List<HistoryListBean> HistoryList = new ArrayList<>();
    private List<OldCarCostBean> OldCarCost = new ArrayList<>();
    private List<KouBeiBean> KouBei = new ArrayList<>();
    private List<TjOldCarListBean> TjOldCarList = new ArrayList<>();
    private List<TjNewCarListBean> TjNewCarList = new ArrayList<>();

    public String getMakeId() {
        return MakeId;
    }

    public void setMakeId(String makeId) {
        MakeId = makeId;
    }

    public String getMakeName() {
        return MakeName;
    }

    public void setMakeName(String makeName) {
        MakeName = makeName;
    }

    public String getModelId() {
        return ModelId;
    }

    public void setModelId(String modelId) {
        ModelId = modelId;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String modelName) {
        ModelName = modelName;
    }

    public String getModelFullName() {
        return ModelFullName;
    }

    public void setModelFullName(String modelFullName) {
        ModelFullName = modelFullName;
    }

    public String getStyleId() {
        return StyleId;
    }

    public void setStyleId(String styleId) {
        StyleId = styleId;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getProvId() {
        return ProvId;
    }

    public void setProvId(String provId) {
        ProvId = provId;
    }

    public String getProvName() {
        return ProvName;
    }

    public void setProvName(String provName) {
        ProvName = provName;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getRegDate() {
        return RegDate;
    }

    public void setRegDate(String regDate) {
        RegDate = regDate;
    }

    public String getRegDateTime() {
        return RegDateTime;
    }

    public void setRegDateTime(String regDateTime) {
        RegDateTime = regDateTime;
    }

    public String getMileage() {
        return Mileage;
    }

    public void setMileage(String mileage) {
        Mileage = mileage;
    }

    public String getYearAverageMileage() {
        return YearAverageMileage;
    }

    public void setYearAverageMileage(String yearAverageMileage) {
        YearAverageMileage = yearAverageMileage;
    }

    public String getNowMsrp() {
        return NowMsrp;
    }

    public void setNowMsrp(String nowMsrp) {
        NowMsrp = nowMsrp;
    }

    public String getHBBZ() {
        return HBBZ;
    }

    /**
     * The parameter shares the field's name, so this. is what makes the assignment reach the
     * field; dropping it would assign the parameter to itself and leave HBBZ null.
     */
    public void setHBBZ(String HBBZ) {
        this.HBBZ = HBBZ;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getCurrentModelLevelId() {
        return CurrentModelLevelId;
    }

    public void setCurrentModelLevelId(String currentModelLevelId) {
        CurrentModelLevelId = currentModelLevelId;
    }

    public String getCurrentModelLevelName() {
        return CurrentModelLevelName;
    }

    public void setCurrentModelLevelName(String currentModelLevelName) {
        CurrentModelLevelName = currentModelLevelName;
    }

    public String getB2CALowPrice() {
        return B2CALowPrice;
    }

    public void setB2CALowPrice(String b2CALowPrice) {
        B2CALowPrice = b2CALowPrice;
    }

    public String getB2CALowPercentage() {
        return B2CALowPercentage;
    }

    public void setB2CALowPercentage(String b2CALowPercentage) {
        B2CALowPercentage = b2CALowPercentage;
    }

    public String getB2CAMidPrice() {
        return B2CAMidPrice;
    }

    public void setB2CAMidPrice(String b2CAMidPrice) {
        B2CAMidPrice = b2CAMidPrice;
    }

    public String getB2CAMidPercentage() {
        return B2CAMidPercentage;
    }

    public void setB2CAMidPercentage(String b2CAMidPercentage) {
        B2CAMidPercentage = b2CAMidPercentage;
    }

    public String getB2CAUpPrice() {
        return B2CAUpPrice;
    }

    public void setB2CAUpPrice(String b2CAUpPrice) {
        B2CAUpPrice = b2CAUpPrice;
    }

    public String getC2CALowPrice() {
        return C2CALowPrice;
    }

    public void setC2CALowPrice(String c2CALowPrice) {
        C2CALowPrice = c2CALowPrice;
    }

    public String getC2CALowPercentage() {
        return C2CALowPercentage;
    }

    public void setC2CALowPercentage(String c2CALowPercentage) {
        C2CALowPercentage = c2CALowPercentage;
    }

    public String getC2CAMidPrice() {
        return C2CAMidPrice;
    }

    public void setC2CAMidPrice(String c2CAMidPrice) {
        C2CAMidPrice = c2CAMidPrice;
    }

    public String getC2CAMidPercentage() {
        return C2CAMidPercentage;
    }

    public void setC2CAMidPercentage(String c2CAMidPercentage) {
        C2CAMidPercentage = c2CAMidPercentage;
    }

    public String getC2CAUpPrice() {
        return C2CAUpPrice;
    }

    public void setC2CAUpPrice(String c2CAUpPrice) {
        C2CAUpPrice = c2CAUpPrice;
    }

    public String getC2CAUpPercentage() {
        return C2CAUpPercentage;
    }

    public void setC2CAUpPercentage(String c2CAUpPercentage) {
        C2CAUpPercentage = c2CAUpPercentage;
    }

    public String getB2CAUpPercentage() {
        return B2CAUpPercentage;
    }

    public void setB2CAUpPercentage(String b2CAUpPercentage) {
        B2CAUpPercentage = b2CAUpPercentage;
    }

    public String getB2CBLowPrice() {
        return B2CBLowPrice;
    }

    public void setB2CBLowPrice(String b2CBLowPrice) {
        B2CBLowPrice = b2CBLowPrice;
    }

    public String getB2CBLowPercentage() {
        return B2CBLowPercentage;
    }

    public void setB2CBLowPercentage(String b2CBLowPercentage) {
        B2CBLowPercentage = b2CBLowPercentage;
    }

    public String getB2CBMidPrice() {
        return B2CBMidPrice;
    }

    public void setB2CBMidPrice(String b2CBMidPrice) {
        B2CBMidPrice = b2CBMidPrice;
    }

    public String getB2CBMidPercentage() {
        return B2CBMidPercentage;
    }

    public void setB2CBMidPercentage(String b2CBMidPercentage) {
        B2CBMidPercentage = b2CBMidPercentage;
    }

    public String getB2CBUpPrice() {
        return B2CBUpPrice;
    }

    public void setB2CBUpPrice(String b2CBUpPrice) {
        B2CBUpPrice = b2CBUpPrice;
    }

    public String getB2CBUpPercentage() {
        return B2CBUpPercentage;
    }

    public void setB2CBUpPercentage(String b2CBUpPercentage) {
        B2CBUpPercentage = b2CBUpPercentage;
    }

    public String getC2CBLowPrice() {
        return C2CBLowPrice;
    }

    public void setC2CBLowPrice(String c2CBLowPrice) {
        C2CBLowPrice = c2CBLowPrice;
    }

    public String getC2CBLowPercentage() {
        return C2CBLowPercentage;
    }

    public void setC2CBLowPercentage(String c2CBLowPercentage) {
        C2CBLowPercentage = c2CBLowPercentage;
    }

    public String getC2CBMidPrice() {
        return C2CBMidPrice;
    }

    public void setC2CBMidPrice(String c2CBMidPrice) {
        C2CBMidPrice = c2CBMidPrice;
    }

    public String getC2CBMidPercentage() {
        return C2CBMidPercentage;
    }

    public void setC2CBMidPercentage(String c2CBMidPercentage) {
        C2CBMidPercentage = c2CBMidPercentage;
    }

    public String getC2CBUpPrice() {
        return C2CBUpPrice;
    }

    public void setC2CBUpPrice(String c2CBUpPrice) {
        C2CBUpPrice = c2CBUpPrice;
    }

    public String getC2CBUpPercentage() {
        return C2CBUpPercentage;
    }

    public void setC2CBUpPercentage(String c2CBUpPercentage) {
        C2CBUpPercentage = c2CBUpPercentage;
    }

    public String getB2CCLowPrice() {
        return B2CCLowPrice;
    }

    public void setB2CCLowPrice(String b2CCLowPrice) {
        B2CCLowPrice = b2CCLowPrice;
    }

    public String getB2CCLowPercentage() {
        return B2CCLowPercentage;
    }

    public void setB2CCLowPercentage(String b2CCLowPercentage) {
        B2CCLowPercentage = b2CCLowPercentage;
    }

    public String getB2CCMidPrice() {
        return B2CCMidPrice;
    }

    public void setB2CCMidPrice(String b2CCMidPrice) {
        B2CCMidPrice = b2CCMidPrice;
    }

    public String getB2CCMidPercentage() {
        return B2CCMidPercentage;
    }

    public void setB2CCMidPercentage(String b2CCMidPercentage) {
        B2CCMidPercentage = b2CCMidPercentage;
    }

    public String getB2CCUpPrice() {
        return B2CCUpPrice;
    }

    public void setB2CCUpPrice(String b2CCUpPrice) {
        B2CCUpPrice = b2CCUpPrice;
    }

    public String getC2CCLowPrice() {
        return C2CCLowPrice;
    }

    public void setC2CCLowPrice(String c2CCLowPrice) {
        C2CCLowPrice = c2CCLowPrice;
    }

    public String getC2CCLowPercentage() {
        return C2CCLowPercentage;
    }

    public void setC2CCLowPercentage(String c2CCLowPercentage) {
        C2CCLowPercentage = c2CCLowPercentage;
    }

    public String getC2CCMidPrice() {
        return C2CCMidPrice;
    }

    public void setC2CCMidPrice(String c2CCMidPrice) {
        C2CCMidPrice = c2CCMidPrice;
    }

    public String getC2CCMidPercentage() {
        return C2CCMidPercentage;
    }

    public void setC2CCMidPercentage(String c2CCMidPercentage) {
        C2CCMidPercentage = c2CCMidPercentage;
    }

    public String getC2CCUpPrice() {
        return C2CCUpPrice;
    }

    public void setC2CCUpPrice(String c2CCUpPrice) {
        C2CCUpPrice = c2CCUpPrice;
    }

    public String getB2CCUpPercentage() {
        return B2CCUpPercentage;
    }

    public void setB2CCUpPercentage(String b2CCUpPercentage) {
        B2CCUpPercentage = b2CCUpPercentage;
    }

    public String getC2CCUpPercentage() {
        return C2CCUpPercentage;
    }

    public void setC2CCUpPercentage(String c2CCUpPercentage) {
        C2CCUpPercentage = c2CCUpPercentage;
    }

    public String getBaoZhilvPercentage() {
        return BaoZhilvPercentage;
    }

    public void setBaoZhilvPercentage(String baoZhilvPercentage) {
        BaoZhilvPercentage = baoZhilvPercentage;
    }

    public String getBaoZhilvLevel() {
        return BaoZhilvLevel;
    }

    public void setBaoZhilvLevel(String baoZhilvLevel) {
        BaoZhilvLevel = baoZhilvLevel;
    }

    public String getBaoZhilvRank() {
        return BaoZhilvRank;
    }

    public void setBaoZhilvRank(String baoZhilvRank) {
        BaoZhilvRank = baoZhilvRank;
    }

    public String getBaoZhilvCityId() {
        return BaoZhilvCityId;
    }

    public void setBaoZhilvCityId(String baoZhilvCityId) {
        BaoZhilvCityId = baoZhilvCityId;
    }

    public String getBaoZhilvCityName() {
        return BaoZhilvCityName;
    }

    public void setBaoZhilvCityName(String baoZhilvCityName) {
        BaoZhilvCityName = baoZhilvCityName;
    }

    public String getBaoZhilvLevelName() {
        return BaoZhilvLevelName;
    }

    public void setBaoZhilvLevelName(String baoZhilvLevelName) {
        BaoZhilvLevelName = baoZhilvLevelName;
    }

    /**
     * Returns the live list, not a copy, so add or clear on the result changes what later callers
     * see.
     */
    public List<YearPriceBean> getYearPrice() {
        return YearPrice;
    }

    /**
     * Stores the caller's list itself; later edits the caller makes to that list show up here, and
     * passing null makes getYearPrice return null.
     */
    public void setYearPrice(List<YearPriceBean> yearPrice) {
        YearPrice = yearPrice;
    }

    public String getKouBeiUrl() {
        return kouBeiUrl;
    }

    public void setKouBeiUrl(String kouBeiUrl) {
        // As in setHBBZ, the parameter shadows the field, so this. is required for the value to be
        // stored.
        this.kouBeiUrl = kouBeiUrl;
    }

    public List<ThreeYearPriceBean> getThreeYearPrice() {
        return ThreeYearPrice;
    }

    public void setThreeYearPrice(List<ThreeYearPriceBean> threeYearPrice) {
        ThreeYearPrice = threeYearPrice;
    }

    public List<HistoryListBean> getHistoryList() {
        return HistoryList;
    }

    public void setHistoryList(List<HistoryListBean> historyList) {
        HistoryList = historyList;
    }

    public List<OldCarCostBean> getOldCarCost() {
        return OldCarCost;
    }

    public void setOldCarCost(List<OldCarCostBean> oldCarCost) {
        OldCarCost = oldCarCost;
    }

    public List<KouBeiBean> getKouBei() {
        return KouBei;
    }

    public void setKouBei(List<KouBeiBean> kouBei) {
        KouBei = kouBei;
    }

    public List<TjOldCarListBean> getTjOldCarList() {
        return TjOldCarList;
    }

    public void setTjOldCarList(List<TjOldCarListBean> tjOldCarList) {
        TjOldCarList = tjOldCarList;
    }

    public List<TjNewCarListBean> getTjNewCarList() {
        return TjNewCarList;
    }

    public void setTjNewCarList(List<TjNewCarListBean> tjNewCarList) {
        TjNewCarList = tjNewCarList;
    }

    public String getCarDiscountLowPrice() {
        return CarDiscountLowPrice;
    }

    public void setCarDiscountLowPrice(String carDiscountLowPrice) {
        CarDiscountLowPrice = carDiscountLowPrice;
    }

    public String getCarDiscountUpPrice() {
        return CarDiscountUpPrice;
    }

    public void setCarDiscountUpPrice(String carDiscountUpPrice) {
        CarDiscountUpPrice = carDiscountUpPrice;
    }

    /**
     * Level and PersonalPriceShow have getters but no setters, so through this class's methods
     * they stay at 0 and false; only direct field writes, as Java deserialization performs, change
     * them.
     */
    private int Level;
    private boolean PersonalPriceShow;
    private String Standard;

    /**
     * The same value as getMileage(), under the name the report screens call.
     */
    public String getMileAge() {
        return Mileage;
    }

    /**
     * Writes the same Mileage field as setMileage; calling both leaves the later value, e.g.
     * setMileage("3") then setMileAge("5") makes getMileage return "5".
     */
    public void setMileAge(String mileAge) {
        Mileage = mileAge;
    }

    public int getLevel() {
        return Level;
    }

    /**
     * The is prefix follows the JavaBeans convention for boolean properties, so bean-based tools
     * see a property named personalPriceShow.
     */
    public boolean isPersonalPriceShow() {
        return PersonalPriceShow;
    }

    public void setStandard(String standard) {
        Standard = standard;
    }
}
