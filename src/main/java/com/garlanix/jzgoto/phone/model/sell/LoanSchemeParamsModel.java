/*
 * Serializable parameter bundle for a loan scheme request: it carries a
 * ValuationAndLoanSchemeModels plus city, style, name, mileage and request time strings. Instances
 * come from the no-argument constructor followed by setters, or from a Parcel through CREATOR,
 * which passes the Parcel to the protected constructor. Every string is kept exactly as given,
 * with no parsing or checks.
 */
package com.garlanix.jzgoto.phone.model.sell;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LoanSchemeParamsModel implements Serializable {
    private ValuationAndLoanSchemeModels valuationAndLoanSchemeModels;

    /**
     * Declaration order here differs from the order the Parcel constructor reads; only the
     * constructor's order matters when reading.
     */
    private String cityId;
    private String fullName;
    private String mileage;
    private String requestTime;
    private String styleId;
    private String cityName;

    public LoanSchemeParamsModel() {
    }

    /**
     * Reads values in a fixed order: the serialized ValuationAndLoanSchemeModels first, then
     * fullName, requestTime, styleId, cityId, cityName and mileage; data written in any other
     * order would land in the wrong fields.
     */
    protected LoanSchemeParamsModel(Parcel in) {
        valuationAndLoanSchemeModels=(ValuationAndLoanSchemeModels) in.readSerializable();
        fullName = in.readString();
        requestTime = in.readString();
        styleId = in.readString();
        cityId = in.readString();
        cityName = in.readString();
        mileage = in.readString();
    }

    public static final Parcelable.Creator<LoanSchemeParamsModel> CREATOR = new Parcelable.Creator<LoanSchemeParamsModel>() {
        @Override
        public LoanSchemeParamsModel createFromParcel(Parcel source) {
            return new LoanSchemeParamsModel(source);
        }

        @Override
        public LoanSchemeParamsModel[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new LoanSchemeParamsModel[size];
        }
    };

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMileage() {
        return mileage;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public String getStyleId() {
        return styleId;
    }

    public ValuationAndLoanSchemeModels getValuationAndLoanSchemeModels() {
        return valuationAndLoanSchemeModels;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public void setValuationAndLoanSchemeModels(ValuationAndLoanSchemeModels valuationAndLoanSchemeModels) {
        this.valuationAndLoanSchemeModels = valuationAndLoanSchemeModels;
    }
}
