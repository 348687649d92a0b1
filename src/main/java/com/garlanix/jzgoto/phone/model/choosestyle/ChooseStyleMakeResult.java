package com.garlanix.jzgoto.phone.model.choosestyle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The make list: hot makes and the makes grouped by initial letter.
 */
public class ChooseStyleMakeResult implements Serializable {
    /**
     * Both lists start empty, so a result lacking either still gives an empty list; the setters
     * accept null, which would undo that.
     */
    private List<ChooseStyleMakeModel> HotMakeList = new ArrayList<>();
    private List<ChooseStyleMakeGroupModel> MakeGroupList = new ArrayList<>();

    public List<ChooseStyleMakeModel> getHotMakeList() {
        return HotMakeList;
    }

    public void setHotMakeList(List<ChooseStyleMakeModel> hotMakeList) {
        HotMakeList = hotMakeList;
    }

    public List<ChooseStyleMakeGroupModel> getMakeGroupList() {
        return MakeGroupList;
    }

    public void setMakeGroupList(List<ChooseStyleMakeGroupModel> makeGroupList) {
        MakeGroupList = makeGroupList;
    }
}
