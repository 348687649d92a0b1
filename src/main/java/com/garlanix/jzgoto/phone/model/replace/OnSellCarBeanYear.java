/*
 * Groups the OnSellCarBean entries of one year. The list is written with setYeanList and read with
 * getYearList, which returns the same list object that was set. toString nests each bean's own
 * toString inside the list output.
 */
package com.garlanix.jzgoto.phone.model.replace;

import java.io.Serializable;
import java.util.List;

public class OnSellCarBeanYear implements Serializable{

    private String year;
    private List<OnSellCarBean> list;

    public String getYear() {
        return year;
    }

    public List<OnSellCarBean> getYearList() {
        return list;
    }

    public void setYeanList(List<OnSellCarBean> list) {
        this.list = list;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public String toString() {
        return "OnSellCarBeanYear{" +
                "year='" + year + '\'' +
                ", list=" + list +
                '}';
    }
}
