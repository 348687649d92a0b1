/*
 * Carries an id and name pair plus a selection flag; each getter prefers the lowercase field and
 * falls back to the capitalised one.
 */
package com.garlanix.jzgoto.phone.model.choosestyle;

import android.text.TextUtils;

import java.io.Serializable;

public class ChooseStyleFilterModel implements Serializable {
    private String id;
    private String name;
    private String Id;
    private String Name;
    private boolean isSelect = false;

    /**
     * TextUtils.isEmpty is true for null or a zero-length string, so an id of "" also yields Id;
     * no setter writes Id.
     */
    public String getId() {
        return TextUtils.isEmpty(id) ? Id : id;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? Name : name;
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

    @Override
    public String toString() {
        return "ChooseStyleFilterModel{" +
                "Id='" + id + '\'' +
                ", Name='" + name + '\'' +
                '}';
    }
}
