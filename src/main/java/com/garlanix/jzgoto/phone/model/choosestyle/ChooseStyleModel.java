/*
 * Describes a car style with make and model ids, year, price, full name, displacement and group
 * name plus a selection flag. Seven values have both a capitalised and a lowercase field; each of
 * their getters returns the lowercase one unless it is null or empty, and otherwise the
 * capitalised one, while their setters write only the lowercase field.
 */
package com.garlanix.jzgoto.phone.model.choosestyle;

import android.text.TextUtils;

import java.io.Serializable;

public class ChooseStyleModel implements Serializable {
    private String MakeId;
    private String ModelId;
    private String Id;
    private String Name;
    private String Year;
    private String NextYear;
    private String NowMsrp;
    private String FullName;
    private String StyleGroupName;
    private String displacement;
    private String fullName;
    private String id;
    private String name;
    private String nextYear;
    private String nowMsrp;
    private String year;
    private boolean isSelect = false;

    /**
     * Example: with displacement "" and Displacement "1.6", isEmpty is true, so the getter returns
     * "1.6"; with both null it returns null.
     */
    public String getDisplacement() {
        return TextUtils.isEmpty(displacement) ? Displacement : displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getFullName() {
        return TextUtils.isEmpty(fullName) ? FullName : fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getId() {
        return TextUtils.isEmpty(id) ? Id : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? Name : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNextYear() {
        return TextUtils.isEmpty(nextYear) ? NextYear : nextYear;
    }

    public void setNextYear(String nextYear) {
        this.nextYear = nextYear;
    }

    public String getNowMsrp() {
        return TextUtils.isEmpty(nowMsrp) ? NowMsrp : nowMsrp;
    }

    public void setNowMsrp(String nowMsrp) {
        this.nowMsrp = nowMsrp;
    }

    public String getYear() {
        return TextUtils.isEmpty(year) ? Year : year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * MakeId, ModelId and StyleGroupName have no lowercase twin, so their getters and setters read
     * and write the capitalised field directly.
     */
    public String getMakeId() {
        return MakeId;
    }

    public void setMakeId(String makeId) {
        MakeId = makeId;
    }

    public String getModelId() {
        return ModelId;
    }

    public void setModelId(String modelId) {
        ModelId = modelId;
    }

    public String getStyleGroupName() {
        return StyleGroupName;
    }

    public void setStyleGroupName(String styleGroupName) {
        StyleGroupName = styleGroupName;
    }

    /**
     * Declared after the methods, but field order in Java does not affect access; getDisplacement
     * above falls back to it.
     */
    private String Displacement;

    /**
     * Prints the lowercase fields as stored rather than the getter results, so values held only in
     * the capitalised fields do not appear; neither displacement field is printed.
     */
    @Override
    public String toString() {
        return "ChooseStyleModel{" +
                "MakeId='" + MakeId + '\'' +
                ", ModelId='" + ModelId + '\'' +
                ", Id='" + id + '\'' +
                ", Name='" + name + '\'' +
                ", Year='" + year + '\'' +
                ", NextYear='" + nextYear + '\'' +
                ", NowMsrp='" + nowMsrp + '\'' +
                ", FullName='" + fullName + '\'' +
                ", StyleGroupName='" + StyleGroupName + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
