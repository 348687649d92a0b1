package com.garlanix.jzgoto.phone.model.choosestyle;

import java.util.List;
import java.io.Serializable;

/**
 * The models of one manufacturer.
 */
public class ChooseStyleModeGroupModel implements Serializable {

    private String ManufacturerName;
    /**
     * There is no default list, so getModelList returns null until set; the setter keeps the given
     * list itself, so later changes to it show here.
     */
    private List<ChooseStyleModeModel> ModelList;

    public String getManufacturerName() {
        return ManufacturerName;
    }

    public void setManufacturerName(String ManufacturerName) {
        this.ManufacturerName = ManufacturerName;
    }

    public List<ChooseStyleModeModel> getModelList() {
        return ModelList;
    }

    public void setModelList(List<ChooseStyleModeModel> ModelList) {
        this.ModelList = ModelList;
    }
}
