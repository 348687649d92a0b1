package com.garlanix.jzgoto.phone.model.choosestyle;

import java.io.Serializable;

/**
 * One car make of the make list; select and groupBottomItem are screen state, not server data.
 */
public class ChooseStyleMakeModel implements Serializable {

    private String MakeId;
    private String MakeName;
    private String MakeLogo;
    /**
     * GroupName is stored per make and set separately from any ChooseStyleMakeGroupModel, so
     * nothing keeps the two in step.
     */
    private String GroupName;
    /**
     * Both flags start false and are set only through their setters. Being non-transient fields of
     * a Serializable class, they travel with the model whenever it is serialized.
     */
    private boolean select;
    private boolean groupBottomItem;

    public String getMakeId() {
        return MakeId;
    }

    public void setMakeId(String MakeId) {
        this.MakeId = MakeId;
    }

    public String getMakeName() {
        return MakeName;
    }

    public void setMakeName(String MakeName) {
        this.MakeName = MakeName;
    }

    public String getMakeLogo() {
        return MakeLogo;
    }

    public void setMakeLogo(String MakeLogo) {
        this.MakeLogo = MakeLogo;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isGroupBottomItem() {
        return groupBottomItem;
    }

    public void setGroupBottomItem(boolean groupBottomItem) {
        this.groupBottomItem = groupBottomItem;
    }
}
