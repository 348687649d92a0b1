/*
 * Pairs a year with a percentage, both kept as unvalidated strings, for one entry of a replacement
 * cycle; the getters and setters only read and write the fields, and toString prints both.
 */
package com.garlanix.jzgoto.phone.model.valuation;

import java.io.Serializable;

public class ValuationSellCarReplaceCycleModel implements Serializable {
    private String Year;
    private String Percentage;

    public String getPercentage() {
        return Percentage;
    }

    public String getYear() {
        return Year;
    }

    public void setPercentage(String percentage) {
        Percentage = percentage;
    }

    public void setYear(String year) {
        Year = year;
    }

    @Override
    public String toString() {
        return "ValuationSellCarReplaceCycleModel{" +
                "Year='" + Year + '\'' +
                ", Percentage='" + Percentage + '\'' +
                '}';
    }
}
