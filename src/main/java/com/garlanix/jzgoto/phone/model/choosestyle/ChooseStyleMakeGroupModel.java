package com.garlanix.jzgoto.phone.model.choosestyle;

import java.util.List;
import java.io.Serializable;

/**
 * The makes under one initial letter.
 */
public class ChooseStyleMakeGroupModel implements Serializable {

    private String GroupName;
    /**
     * There is no default list, so getMakeList returns null until set, unlike
     * ChooseStyleMakeResult, whose lists start empty.
     */
    private List<ChooseStyleMakeModel> MakeList;

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }

    public List<ChooseStyleMakeModel> getMakeList() {
        return MakeList;
    }

    public void setMakeList(List<ChooseStyleMakeModel> MakeList) {
        this.MakeList = MakeList;
    }
}
