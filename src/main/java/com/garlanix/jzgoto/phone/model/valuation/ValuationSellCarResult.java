package com.garlanix.jzgoto.phone.model.valuation;

import java.util.List;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.HistoryListBean;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.ThreeYearPriceBean;

import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * The sell-car valuation of a style: prices by grade (A, B, C: low, mid, up), the hedge ratio
 * rank, loan plan, history and three-year prices.
 */
public class ValuationSellCarResult extends BaseResponse implements Serializable {

    /**
     * Every id, name and price here is text and is stored by the setters without checks, so a
     * caller must parse it and handle null.
     */
    private String StyleId;
    private String MakeId;
    private String MakeName;
    private String ModelId;
    private String ModelName;
    private String FullName;
    private String CityId;
    private String CityName;
    /**
     * RegDate and RegDateTime are separate texts, and nothing keeps them describing the same date.
     */
    private String RegDate;
    private String RegDateTime;
    /**
     * MileAge and Mileage are separate fields whose names differ only in letter case. Each keeps
     * its own value, so one can be set while the other is null; read the one the answer fills.
     */
    private String MileAge;
    private String Mileage;
    private String NowMsrp;
    /**
     * ImgUrl and ShareUrl are kept as given and may be null.
     */
    private String ImgUrl;
    private String ShareUrl;
    private String Standard;
    private String PlatNumber;
    /**
     * Level and MarketMonthNum are ints and read 0 when absent; PersonalPriceShow reads false when
     * absent.
     */
    private int Level;
    private int MarketMonthNum;
    private boolean PersonalPriceShow;
    /**
     * The BaoZhilv fields, including Rank and Percentage, are text, so they must be parsed before
     * comparing or computing.
     */
    private String BaoZhilvCityName;
    private String BaoZhilvRank;
    private String BaoZhilvLevel;
    private String BaoZhilvLevelName;
    private String BaoZhilvPercentage;
    /**
     * The names follow channel, then grade, then Low, Mid or Up. For example, C2BBMidPrice is the
     * C2B channel, grade B, Mid price, and grade A's three are C2BALowPrice, C2BAMidPrice and
     * C2BAUpPrice. Nothing here checks that Low ≤ Mid ≤ Up.
     */
    private String C2BALowPrice;
    private String C2BAMidPrice;
    private String C2BAUpPrice;
    private String C2BBLowPrice;
    private String C2BBMidPrice;
    private String C2BBUpPrice;
    private String C2BCLowPrice;
    private String C2BCMidPrice;
    private String C2BCUpPrice;
    /**
     * The C2C prices use the same nine-field pattern as the C2B ones above.
     */
    private String C2CALowPrice;
    private String C2CAMidPrice;
    private String C2CAUpPrice;
    private String C2CBLowPrice;
    private String C2CBMidPrice;
    private String C2CBUpPrice;
    private String C2CCLowPrice;
    private String C2CCMidPrice;
    private String C2CCUpPrice;
    /**
     * Neither list has a default, so an absent HistoryList or ThreeYearPrice is null rather than
     * empty.
     */
    private List<HistoryListBean> HistoryList;
    private List<ThreeYearPriceBean> ThreeYearPrice;
    /**
     * CarLoanPlanList is null when the answer lacks it, so check it before reading its fields.
     */
    private CarLoanPlanListBean CarLoanPlanList;

    public String getStyleId() {
        return StyleId;
    }

    public void setStyleId(String StyleId) {
        this.StyleId = StyleId;
    }

    public String getMakeId() {
        return MakeId;
    }

    public void setMakeId(String MakeId) {
        this.MakeId = MakeId;
    }

    public String getMakeName() {
        return MakeName;
    }

    public void setMakeName(String MakeName) {
        this.MakeName = MakeName;
    }

    public String getModelId() {
        return ModelId;
    }

    public void setModelId(String ModelId) {
        this.ModelId = ModelId;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String ModelName) {
        this.ModelName = ModelName;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String CityId) {
        this.CityId = CityId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getRegDate() {
        return RegDate;
    }

    public void setRegDate(String RegDate) {
        this.RegDate = RegDate;
    }

    public String getRegDateTime() {
        return RegDateTime;
    }

    public void setRegDateTime(String RegDateTime) {
        this.RegDateTime = RegDateTime;
    }

    public String getMileAge() {
        return MileAge;
    }

    public void setMileAge(String MileAge) {
        this.MileAge = MileAge;
    }

    public String getMileage() {
        return Mileage;
    }

    public void setMileage(String Mileage) {
        this.Mileage = Mileage;
    }

    public String getNowMsrp() {
        return NowMsrp;
    }

    public void setNowMsrp(String NowMsrp) {
        this.NowMsrp = NowMsrp;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String ShareUrl) {
        this.ShareUrl = ShareUrl;
    }

    public String getStandard() {
        return Standard;
    }

    public void setStandard(String Standard) {
        this.Standard = Standard;
    }

    public String getPlatNumber() {
        return PlatNumber;
    }

    public void setPlatNumber(String PlatNumber) {
        this.PlatNumber = PlatNumber;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int Level) {
        this.Level = Level;
    }

    /**
     * MarketMonthNum and PersonalPriceShow have no setters, unlike the other fields, so they
     * change only when the object is filled.
     */
    public int getMarketMonthNum() {
        return MarketMonthNum;
    }

    public boolean isPersonalPriceShow() {
        return PersonalPriceShow;
    }

    public String getBaoZhilvCityName() {
        return BaoZhilvCityName;
    }

    public void setBaoZhilvCityName(String BaoZhilvCityName) {
        this.BaoZhilvCityName = BaoZhilvCityName;
    }

    public String getBaoZhilvRank() {
        return BaoZhilvRank;
    }

    public void setBaoZhilvRank(String BaoZhilvRank) {
        this.BaoZhilvRank = BaoZhilvRank;
    }

    public String getBaoZhilvLevel() {
        return BaoZhilvLevel;
    }

    public void setBaoZhilvLevel(String BaoZhilvLevel) {
        this.BaoZhilvLevel = BaoZhilvLevel;
    }

    public String getBaoZhilvLevelName() {
        return BaoZhilvLevelName;
    }

    public void setBaoZhilvLevelName(String BaoZhilvLevelName) {
        this.BaoZhilvLevelName = BaoZhilvLevelName;
    }

    public String getBaoZhilvPercentage() {
        return BaoZhilvPercentage;
    }

    public void setBaoZhilvPercentage(String BaoZhilvPercentage) {
        this.BaoZhilvPercentage = BaoZhilvPercentage;
    }

    public String getC2BALowPrice() {
        return C2BALowPrice;
    }

    public void setC2BALowPrice(String C2BALowPrice) {
        this.C2BALowPrice = C2BALowPrice;
    }

    public String getC2BAMidPrice() {
        return C2BAMidPrice;
    }

    public void setC2BAMidPrice(String C2BAMidPrice) {
        this.C2BAMidPrice = C2BAMidPrice;
    }

    public String getC2BAUpPrice() {
        return C2BAUpPrice;
    }

    public void setC2BAUpPrice(String C2BAUpPrice) {
        this.C2BAUpPrice = C2BAUpPrice;
    }

    public String getC2BBLowPrice() {
        return C2BBLowPrice;
    }

    public void setC2BBLowPrice(String C2BBLowPrice) {
        this.C2BBLowPrice = C2BBLowPrice;
    }

    public String getC2BBMidPrice() {
        return C2BBMidPrice;
    }

    public void setC2BBMidPrice(String C2BBMidPrice) {
        this.C2BBMidPrice = C2BBMidPrice;
    }

    public String getC2BBUpPrice() {
        return C2BBUpPrice;
    }

    public void setC2BBUpPrice(String C2BBUpPrice) {
        this.C2BBUpPrice = C2BBUpPrice;
    }

    public String getC2BCLowPrice() {
        return C2BCLowPrice;
    }

    public void setC2BCLowPrice(String C2BCLowPrice) {
        this.C2BCLowPrice = C2BCLowPrice;
    }

    public String getC2BCMidPrice() {
        return C2BCMidPrice;
    }

    public void setC2BCMidPrice(String C2BCMidPrice) {
        this.C2BCMidPrice = C2BCMidPrice;
    }

    public String getC2BCUpPrice() {
        return C2BCUpPrice;
    }

    public void setC2BCUpPrice(String C2BCUpPrice) {
        this.C2BCUpPrice = C2BCUpPrice;
    }

    public String getC2CALowPrice() {
        return C2CALowPrice;
    }

    public void setC2CALowPrice(String C2CALowPrice) {
        this.C2CALowPrice = C2CALowPrice;
    }

    public String getC2CAMidPrice() {
        return C2CAMidPrice;
    }

    public void setC2CAMidPrice(String C2CAMidPrice) {
        this.C2CAMidPrice = C2CAMidPrice;
    }

    public String getC2CAUpPrice() {
        return C2CAUpPrice;
    }

    public void setC2CAUpPrice(String C2CAUpPrice) {
        this.C2CAUpPrice = C2CAUpPrice;
    }

    public String getC2CBLowPrice() {
        return C2CBLowPrice;
    }

    public void setC2CBLowPrice(String C2CBLowPrice) {
        this.C2CBLowPrice = C2CBLowPrice;
    }

    public String getC2CBMidPrice() {
        return C2CBMidPrice;
    }

    public void setC2CBMidPrice(String C2CBMidPrice) {
        this.C2CBMidPrice = C2CBMidPrice;
    }

    public String getC2CBUpPrice() {
        return C2CBUpPrice;
    }

    public void setC2CBUpPrice(String C2CBUpPrice) {
        this.C2CBUpPrice = C2CBUpPrice;
    }

    public String getC2CCLowPrice() {
        return C2CCLowPrice;
    }

    public void setC2CCLowPrice(String C2CCLowPrice) {
        this.C2CCLowPrice = C2CCLowPrice;
    }

    public String getC2CCMidPrice() {
        return C2CCMidPrice;
    }

    public void setC2CCMidPrice(String C2CCMidPrice) {
        this.C2CCMidPrice = C2CCMidPrice;
    }

    public String getC2CCUpPrice() {
        return C2CCUpPrice;
    }

    public void setC2CCUpPrice(String C2CCUpPrice) {
        this.C2CCUpPrice = C2CCUpPrice;
    }

    public List<HistoryListBean> getHistoryList() {
        return HistoryList;
    }

    /**
     * The setter keeps the given list itself, so later changes to that list show through
     * getHistoryList.
     */
    public void setHistoryList(List<HistoryListBean> HistoryList) {
        this.HistoryList = HistoryList;
    }

    public List<ThreeYearPriceBean> getThreeYearPrice() {
        return ThreeYearPrice;
    }

    public void setThreeYearPrice(List<ThreeYearPriceBean> ThreeYearPrice) {
        this.ThreeYearPrice = ThreeYearPrice;
    }

    public CarLoanPlanListBean getCarLoanPlanList() {
        return CarLoanPlanList;
    }

    public void setCarLoanPlanList(CarLoanPlanListBean CarLoanPlanList) {
        this.CarLoanPlanList = CarLoanPlanList;
    }

    /**
     * MaxPrice and MinLoanRate are text and need parsing; CarLoanList has no default and is null
     * when absent.
     */
    public static class CarLoanPlanListBean implements Serializable {
        private String MaxPrice;
        private String MinLoanRate;
        private List<CarLoanListBean> CarLoanList;

        public String getMaxPrice() {
            return MaxPrice;
        }

        public void setMaxPrice(String MaxPrice) {
            this.MaxPrice = MaxPrice;
        }

        public String getMinLoanRate() {
            return MinLoanRate;
        }

        public void setMinLoanRate(String MinLoanRate) {
            this.MinLoanRate = MinLoanRate;
        }

        public List<CarLoanListBean> getCarLoanList() {
            return CarLoanList;
        }

        public void setCarLoanList(List<CarLoanListBean> CarLoanList) {
            this.CarLoanList = CarLoanList;
        }

    }
}
