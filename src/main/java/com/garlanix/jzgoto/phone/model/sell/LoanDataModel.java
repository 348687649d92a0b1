/*
 * Serializable holder for loan availability data, carried by LoanDataNoInfoModel as its data
 * field; it keeps an int display flag, two double limits and a list of CarLoanListBean entries,
 * all read and written through plain accessors.
 */
package com.garlanix.jzgoto.phone.model.sell;

import com.garlanix.jzgoto.phone.model.valuation.CarLoanListBean;

import java.io.Serializable;
import java.util.List;

/**
 * 请求是否有贷款数据模型
 */

public class LoanDataModel implements Serializable {


    private int isShowloan;
    private double maxPrice;
    private double minLoanRate;

    /**
     * Stays null until setCarLoanList is called; the getter hands back the same list reference
     * that was set, so callers share it.
     */
    private List<CarLoanListBean> carLoanList;



    public List<CarLoanListBean> getCarLoanList() {
        return carLoanList;
    }

    public int getIsShowloan() {
        return isShowloan;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public double getMinLoanRate() {
        return minLoanRate;
    }


    public void setCarLoanList(List<CarLoanListBean> carLoanList) {
        this.carLoanList = carLoanList;
    }

    public void setIsShowloan(int isShowloan) {
        this.isShowloan = isShowloan;
    }



    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinLoanRate(double minLoanRate) {
        this.minLoanRate = minLoanRate;
    }

}
