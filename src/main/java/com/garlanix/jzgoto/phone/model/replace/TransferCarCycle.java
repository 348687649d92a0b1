/*
 * One point of a change-cycle series: a year label and its value, both strings read and written
 * through plain accessors.
 */
package com.garlanix.jzgoto.phone.model.replace;

import java.io.Serializable;

public class TransferCarCycle implements Serializable{
    private String value;
    private String year;

    public String getValue() {
        return value;
    }

    public String getYear() {
        return year;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
