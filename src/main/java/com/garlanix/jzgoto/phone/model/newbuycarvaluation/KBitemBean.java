package com.garlanix.jzgoto.phone.model.newbuycarvaluation;

import java.io.Serializable;

/**
 * One scored item of the owners' reviews; Value is the score as text.
 */
public class KBitemBean implements Serializable {

    private String Name;
    /**
     * Value holds the score as text, so a caller must parse it and handle null or non-numeric
     * input itself.
     */
    private String Value;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }
}
