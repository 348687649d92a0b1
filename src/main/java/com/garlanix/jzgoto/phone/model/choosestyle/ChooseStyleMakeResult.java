package com.garlanix.jzgoto.phone.model.choosestyle;

import java.util.List;
import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * The hot makes and the makes grouped by initial letter.
 */
public class ChooseStyleMakeResult extends BaseResponse implements Serializable {

    private List<ChooseStyleMakeModel> HotMakeList;
    private List<ChooseStyleMakeGroupModel> MakeGroupList;

    public List<ChooseStyleMakeModel> getHotMakeList() {
        return HotMakeList;
    }

    public void setHotMakeList(List<ChooseStyleMakeModel> HotMakeList) {
        this.HotMakeList = HotMakeList;
    }

    public List<ChooseStyleMakeGroupModel> getMakeGroupList() {
        return MakeGroupList;
    }

    public void setMakeGroupList(List<ChooseStyleMakeGroupModel> MakeGroupList) {
        this.MakeGroupList = MakeGroupList;
    }
}
