/*
 * Carries option values for a style chooser: two integer switches defaulting to 0, a display type
 * defaulting to 3, an add-all-makes flag defaulting to false, and a CarChooseStyle reference, each
 * exposed through a plain getter and setter.
 */
package com.garlanix.jzgoto.phone.model.choosestyle;

import com.garlanix.pricechange.phone.CarChooseStyle;

import java.io.Serializable;

public class ChooseStyleSettingsModel implements Serializable {
    private int inSale = 0;
    private int isEstimate = 0;
    private int isShowType = 3;
    private boolean isAddAllMake = false;

    /**
     * Because the class is Serializable, serializing an instance fails with
     * NotSerializableException when this field holds an object whose class is not serializable; a
     * null value is written without trouble.
     */
    private CarChooseStyle mChooseStyle;

    public CarChooseStyle getmChooseStyle() {
        return mChooseStyle;
    }

    public void setmChooseStyle(CarChooseStyle mChooseStyle) {
        this.mChooseStyle = mChooseStyle;
    }

    public boolean isAddAllMake() {
        return isAddAllMake;
    }

    public void setAddAllMake(boolean addAllMake) {
        isAddAllMake = addAllMake;
    }

    public int getInSale() {
        return inSale;
    }

    public void setInSale(int inSale) {
        this.inSale = inSale;
    }

    public int getIsEstimate() {
        return isEstimate;
    }

    public void setIsEstimate(int isEstimate) {
        this.isEstimate = isEstimate;
    }


    public int getIsShowType() {
        return isShowType;
    }

    public void setIsShowType(int isShowType) {
        this.isShowType = isShowType;
    }

    @Override
    public String toString() {
        return "ChooseStyleSettingsModel{" +
                "inSale=" + inSale +
                ", isEstimate=" + isEstimate +
                ", isShowType=" + isShowType +
                ", isAddAllMake=" + isAddAllMake +
                ", mChooseStyle=" + mChooseStyle +
                '}';
    }
}
