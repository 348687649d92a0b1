/*
 * Carries the similar car-source entries returned for a valuation buy request, on top of what
 * BaseResponse holds. Each entry pairs a lowest sell price with a count, and both are kept as
 * text.
 */
package com.garlanix.jzgoto.phone.model.valuation;

import app.network.http.BaseResponse;

import java.util.List;

public class ValuationBuyCarSourceResult extends BaseResponse {

    /**
     * Stays null until the setter is called, so callers should check it before iterating.
     */
    private List<SimilerCarListBean> SimilerCarList;

    public List<SimilerCarListBean> getSimilerCarList() {
        return SimilerCarList;
    }

    public void setSimilerCarList(List<SimilerCarListBean> similerCarList) {
        SimilerCarList = similerCarList;
    }


    @Override
    public String toString() {
        // The list prints through each element's toString, which SimilerCarListBean does not
        // override, so entries show only as class name and hash.
        return "ValuationBuyCarSourceResult{" +
                "SimilerCarList=" + SimilerCarList +
                '}';
    }

    public static class SimilerCarListBean {

        private String MinSellPrice;
        private String TotalCount;

        public String getMinSellPrice() {
            return MinSellPrice;
        }

        public String getTotalCount() {
            return TotalCount;
        }

        public void setMinSellPrice(String minSellPrice) {
            MinSellPrice = minSellPrice;
        }

        public void setTotalCount(String totalCount) {
            TotalCount = totalCount;
        }

    }

}
