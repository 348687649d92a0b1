/*
 * Holds one search result item as two parallel sets of string fields, capitalized and lowercase,
 * where each getter returns the lowercase value unless it is null or empty and otherwise falls
 * back to the capitalized one. Setters write only the lowercase set (setGroupName writes
 * firstSpell, setMakeLogo writes logoUrl), and no method here assigns the capitalized fields, so a
 * non-empty value set through a setter always wins.
 */
package com.garlanix.jzgoto.phone.model.choosestyle;

import android.text.TextUtils;

import java.io.Serializable;

public class ChooseStylrSearchItemModel implements Serializable {

    private String GroupName;

    private String MakeId;

    private String MakeName;

    private String MakeLogo;

    private String ModelId;

    private String Name;

    private String firstSpell;

    private String makeId;

    private String makeName;

    private String logoUrl;

    private String modelId;

    private String name;

    public String getGroupName() {
        // Example: with firstSpell "" and GroupName "A" this returns "A"; with firstSpell "B" it
        // returns "B" whatever GroupName holds.
        return TextUtils.isEmpty(firstSpell) ?GroupName:firstSpell;
    }

    public String getMakeId() {
        return TextUtils.isEmpty(makeId) ?MakeId:makeId;
    }

    public String getMakeLogo() {
        return TextUtils.isEmpty(logoUrl) ?MakeLogo:logoUrl;
    }

    public String getMakeName() {
        return TextUtils.isEmpty(makeName) ?MakeName:makeName;
    }

    public String getModelId() {
        return TextUtils.isEmpty(modelId) ?ModelId:modelId;
    }

    public String getName() {
        return TextUtils.isEmpty(name)?Name:name;
    }

    public void setGroupName(String groupName) {
        this.firstSpell = groupName;
    }

    public void setMakeId(String makeId) {
        this.makeId = makeId;
    }

    public void setMakeLogo(String makeLogo) {
        this.logoUrl = makeLogo;
    }

    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Prints only the lowercase fields under capitalized labels, so it can show null where the
        // matching getter returns the capitalized fallback.
        return "ChooseStylrSearchItemModel{" +
                "GroupName='" + firstSpell + '\'' +
                ", MakeId='" + makeId + '\'' +
                ", MakeName='" + makeName + '\'' +
                ", MakeLogo='" + logoUrl + '\'' +
                ", ModelId='" + modelId + '\'' +
                ", Name='" + name + '\'' +
                '}';
    }
}
