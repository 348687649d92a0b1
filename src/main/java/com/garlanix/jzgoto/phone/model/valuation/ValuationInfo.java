/*
 * Holds a count and a proportion as two Strings with plain accessors; the class is Serializable,
 * and both fields are Strings, so default Java serialization handles it.
 */
package com.garlanix.jzgoto.phone.model.valuation;

import java.io.Serializable;

public class ValuationInfo implements Serializable {


    private String count;
    private String proportion;

    public String getCount() {
        return count;
    }

    public String getProportion() {
        return proportion;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

}
