/*
 * Describes a vehicle model with id, name, image path, group name and make name plus a selection
 * flag; getId and getName return the lowercase field when it is non-empty and the capitalised
 * field otherwise.
 */
package com.garlanix.jzgoto.phone.model.choosestyle;

import android.text.TextUtils;

import java.io.Serializable;

public class ChooseStyleModeModel implements Serializable {
    private String Id;
    private String Name;
    private String modelImgPath;
    private String modelGroupName;
    private String makeName;
    private String id;
    private String name;
    private boolean isSelect = false;

    public String getMakeName() {
        return makeName;
    }

    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }

    public String getId() {
        return TextUtils.isEmpty(id) ? Id : id;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? Name : name;
    }

    /**
     * getModelimgpath and getModelImgPath, like the two setters below, read and write the one
     * modelImgPath field, so either spelling sees the last value set through the other.
     */
    public String getModelimgpath() {
        return modelImgPath;
    }

    public String getModelImgPath() {
        return modelImgPath;
    }

    public void setModelImgPath(String modelImgPath) {
        this.modelImgPath = modelImgPath;
    }

    public void setModelimgpath(String modelimgpath) {
        this.modelImgPath = modelimgpath;
    }

    public String getModelGroupName() {
        return modelGroupName;
    }

    public void setModelGroupName(String modelGroupName) {
        this.modelGroupName = modelGroupName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * The text shows the lowercase id and name, not the getter results, so a model whose values
     * sit only in Id or Name prints them as null.
     */
    @Override
    public String toString() {
        return "ChooseStyleModeModel{" +
                "Id='" + id + '\'' +
                ", Name='" + name + '\'' +
                ", modelimgpath='" + modelImgPath + '\'' +
                ", modelGroupName='" + modelGroupName + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
