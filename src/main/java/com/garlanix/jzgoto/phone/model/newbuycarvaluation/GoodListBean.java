/*
 * Serializable name/value pair of strings with plain getters and setters, the same shape as
 * BadListBean in this package.
 */
package com.garlanix.jzgoto.phone.model.newbuycarvaluation;

import java.io.Serializable;

public class GoodListBean implements Serializable {

    private String Name;
    private String Value;

    public String getName() {
        return Name;
    }

    public String getValue() {
        return Value;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }
}
