/*
 * Serializable record of one listing history entry: full name, purchase date, mileage, listing
 * price, publish date and city name, all stored as strings with plain getters and setters.
 */
package com.garlanix.jzgoto.phone.model.newbuycarvaluation;

import java.io.Serializable;

public class HistoryListBean implements Serializable {

    private String FullName;
    /**
     * PurchaseDate, Mileage, ListingPrice and PublishDate are plain strings; no format or unit is
     * checked here, so callers must parse them themselves.
     */
    private String PurchaseDate;
    private String Mileage;
    private String ListingPrice;
    private String PublishDate;
    private String CityName;

    public String getFullName() {
        return FullName;
    }

    public String getPurchaseDate() {
        return PurchaseDate;
    }

    public String getMileage() {
        return Mileage;
    }

    public String getListingPrice() {
        return ListingPrice;
    }

    public String getPublishDate() {
        return PublishDate;
    }

    public String getCityName() {
        return CityName;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public void setPurchaseDate(String PurchaseDate) {
        this.PurchaseDate = PurchaseDate;
    }

    public void setMileage(String Mileage) {
        this.Mileage = Mileage;
    }

    public void setListingPrice(String ListingPrice) {
        this.ListingPrice = ListingPrice;
    }

    public void setPublishDate(String PublishDate) {
        this.PublishDate = PublishDate;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    @Override
    public String toString() {
        // Prints all six fields in declaration order, each quoted, for logging; a null field shows
        // as null inside the quotes.
        return "HistoryListBean{" +
                "FullName='" + FullName + '\'' +
                ", PurchaseDate='" + PurchaseDate + '\'' +
                ", Mileage='" + Mileage + '\'' +
                ", ListingPrice='" + ListingPrice + '\'' +
                ", PublishDate='" + PublishDate + '\'' +
                ", CityName='" + CityName + '\'' +
                '}';
    }
}
