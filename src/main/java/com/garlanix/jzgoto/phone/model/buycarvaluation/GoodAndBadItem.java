package com.garlanix.jzgoto.phone.model.buycarvaluation;

import java.io.Serializable;

/**
 * One good or bad point of the owners' reviews.
 */
public class GoodAndBadItem implements Serializable {

    /**
     * Name is null until set, and the getter never substitutes an empty text.
     */
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
