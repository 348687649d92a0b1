/*
 * Holds one list entry made of display text, an id and an int text color, all set by the
 * constructor and replaceable later through setters.
 */
package com.garlanix.jzgoto.phone.model.buycar;

import java.io.Serializable;

public class BuyCarPopListDataModel implements Serializable {

    /**
     * Read and written through getText and setText.
     */
    private String sortName;

    /**
     * Read and written through getTextId and setTextId.
     */
    private String Id;

    private int textColor;

    public BuyCarPopListDataModel(String sortName, String id, int textColor) {
        this.sortName = sortName;
        Id = id;
        this.textColor = textColor;
    }

    public String getText() {
        return sortName;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getTextId() {
        return Id;
    }

    public void setText(String sortName) {
        this.sortName = sortName;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextId(String id) {
        Id = id;
    }

}
