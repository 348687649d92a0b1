package com.garlanix.jzgoto.phone.model.buycar;

import java.io.Serializable;

/**
 * The filter choices of the buy-car list (selected indexes and texts) with their request params.
 */
public class BuyCarFilterIndexModel implements Serializable {

    /**
     * Params must be Serializable, or null, for this model to serialize.
     */
    private BuyCarListParams Params;
    /**
     * Every index reads 0 when never set, so an unset choice looks the same as the first choice.
     */
    private int SortIndex;
    private int SourceType;
    private String BrandName;
    private String ModeName;
    /**
     * PriceIndex and PriceText are set separately. Changing one does not update the other, so set
     * both together.
     */
    private int PriceIndex;
    private String PriceText;
    /**
     * The same applies to CarStyleIndex and CarStyleText.
     */
    private int CarStyleIndex;
    private String CarStyleText;
    /**
     * These four are stored as plain ints. Nothing here checks them against a range.
     */
    private int Biansuxiang;
    private int Cheling;
    private int Licheng;
    private int Pailiang;
    private int CarPlatformIndex;
    private int CarSeatIndex;
    private int CountryIndex;

    public BuyCarListParams getParams() {
        return Params;
    }

    public void setParams(BuyCarListParams Params) {
        this.Params = Params;
    }

    public int getSortIndex() {
        return SortIndex;
    }

    public void setSortIndex(int SortIndex) {
        this.SortIndex = SortIndex;
    }

    public int getSourceType() {
        return SourceType;
    }

    public void setSourceType(int SourceType) {
        this.SourceType = SourceType;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public String getModeName() {
        return ModeName;
    }

    public void setModeName(String ModeName) {
        this.ModeName = ModeName;
    }

    public int getPriceIndex() {
        return PriceIndex;
    }

    public void setPriceIndex(int PriceIndex) {
        this.PriceIndex = PriceIndex;
    }

    public String getPriceText() {
        return PriceText;
    }

    public void setPriceText(String PriceText) {
        this.PriceText = PriceText;
    }

    public int getCarStyleIndex() {
        return CarStyleIndex;
    }

    public void setCarStyleIndex(int CarStyleIndex) {
        this.CarStyleIndex = CarStyleIndex;
    }

    public String getCarStyleText() {
        return CarStyleText;
    }

    public void setCarStyleText(String CarStyleText) {
        this.CarStyleText = CarStyleText;
    }

    public int getBiansuxiang() {
        return Biansuxiang;
    }

    public void setBiansuxiang(int Biansuxiang) {
        this.Biansuxiang = Biansuxiang;
    }

    public int getCheling() {
        return Cheling;
    }

    public void setCheling(int Cheling) {
        this.Cheling = Cheling;
    }

    public int getLicheng() {
        return Licheng;
    }

    public void setLicheng(int Licheng) {
        this.Licheng = Licheng;
    }

    public int getPailiang() {
        return Pailiang;
    }

    public void setPailiang(int Pailiang) {
        this.Pailiang = Pailiang;
    }

    public int getCarPlatformIndex() {
        return CarPlatformIndex;
    }

    public void setCarPlatformIndex(int CarPlatformIndex) {
        this.CarPlatformIndex = CarPlatformIndex;
    }

    public int getCarSeatIndex() {
        return CarSeatIndex;
    }

    public void setCarSeatIndex(int CarSeatIndex) {
        this.CarSeatIndex = CarSeatIndex;
    }

    public int getCountryIndex() {
        return CountryIndex;
    }

    public void setCountryIndex(int CountryIndex) {
        this.CountryIndex = CountryIndex;
    }
}
