/*
 * Describes one selectable car type with a name, a type id and two icon ids, one for the normal
 * state and one for the selected state. The isSel flag decides which of the two icons getCarIconId
 * returns.
 */
package com.garlanix.jzgoto.phone.model;

public class ValueRetentionCarType {

    /**
     * The fields are package-private, so other classes in this package can read and write them
     * without going through the setters.
     */
    String name;
    int carIcon;
    int carIconSel;
    int carTypeId;
    boolean isSel;

    public ValueRetentionCarType(String name, int carIcon, int carIconSel, int carTypeId, boolean isSel) {
        this.name = name;
        this.carIcon = carIcon;
        this.carIconSel = carIconSel;
        this.carTypeId = carTypeId;
        this.isSel = isSel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCarIcon() {
        return carIcon;
    }

    public void setCarIcon(int carIcon) {
        this.carIcon = carIcon;
    }

    public int getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(int carTypeId) {
        this.carTypeId = carTypeId;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public int getCarIconSel() {
        return carIconSel;
    }

    public void setCarIconSel(int carIconSel) {
        this.carIconSel = carIconSel;
    }

    /**
     * Returns carIconSel when isSel is true, and carIcon otherwise. For example, with carIcon 10
     * and carIconSel 11, setSel(true) makes this return 11 and setSel(false) makes it return 10.
     */
    public int getCarIconId() {
        if (isSel) {
            return carIconSel;
        } else {
            return carIcon;
        }
    }
}
