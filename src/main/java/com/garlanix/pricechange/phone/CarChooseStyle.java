/*
 * Serializable value object for one chosen car style, carrying brand, model and style ids, names,
 * group names, logos and year data. It travels between screens as an Intent extra: MainActivity
 * reads it back with getSerializableExtra and shows its full name. Setters store values as given
 * without checks, so unset strings stay null and unset ints stay 0.
 */
package com.garlanix.pricechange.phone;

import java.io.Serializable;

public class CarChooseStyle implements Serializable {
    /**
     * Fixed so that an instance put into an Intent still deserializes after fields are added or
     * removed, rather than failing on a version mismatch.
     */
    private static final long serialVersionUID = 1L;
    private int styleId;
    private String styleName;
    /**
     * Model year is an int, while the year range below is kept as strings; this field has a setter
     * but no getter.
     */
    private int year;
    private String nowMsrp;
    private int itemColor;
    /**
     * Read by MainActivity as the text shown after a style is picked.
     */
    private String fullName;
    private String maxYear;
    private String minYear;
    private int brandId;
    private String brandName;
    private int modelId;
    private String modelName;
    private String manufacturerName;
    private int fontColor;
    private String modelImgPath;
    /**
     * Group names are plain strings with no link to the ids; nothing here keeps them in step.
     */
    private String brandGroupName;
    private String modelGroupName;
    private String styleGroupName;

    /**
     * Logo fields hold strings only; nothing in this class loads or checks them.
     */
    private String brandLogo;
    private String styleLogo;

    public String getBrandGroupName() {
        return this.brandGroupName;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandGroupName(String brandGroupName) {
        this.brandGroupName = brandGroupName;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setStyleLogo(String styleLogo) {
        this.styleLogo = styleLogo;
    }

    public String getStyleLogo() {
        return styleLogo;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setMaxYear(String maxYear) {
        this.maxYear = maxYear;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setMinYear(String minYear) {
        this.minYear = minYear;
    }

    public String getMaxYear() {
        return maxYear;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getMinYear() {
        return minYear;
    }

    public void setModelGroupName(String modelGroupName) {
        this.modelGroupName = modelGroupName;
    }

    public int getModelId() {
        return modelId;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setStyleGroupName(String styleGroupName) {
        this.styleGroupName = styleGroupName;
    }

    public String getStyleName() {
        return styleName;
    }

    /**
     * The leading label differs from the class name, some labels differ from field names (id,
     * name, modeId, modeName), and styleLogo is the one field left out.
     */
    @Override
    public String toString() {
        return "JzgCarChooseStyle{" +
                "id=" + styleId +
                ", name='" + styleName + '\'' +
                ", year=" + year +
                ", nowMsrp='" + nowMsrp + '\'' +
                ", itemColor=" + itemColor +
                ", FullName='" + fullName + '\'' +
                ", MaxYEAR='" + maxYear + '\'' +
                ", MinYEAR='" + minYear + '\'' +
                ", brandId=" + brandId +
                ", brandName='" + brandName + '\'' +
                ", modeId=" + modelId +
                ", modeName='" + modelName + '\'' +
                ", manufacturerName='" + manufacturerName + '\'' +
                ", fontColor=" + fontColor +
                ", modelimgpath='" + modelImgPath + '\'' +
                ", brandGroupName='" + brandGroupName + '\'' +
                ", modelGroupName='" + modelGroupName + '\'' +
                ", styleGroupName='" + styleGroupName + '\'' +
                ", brandLogo='" + brandLogo + '\'' +
                '}';
    }
}
