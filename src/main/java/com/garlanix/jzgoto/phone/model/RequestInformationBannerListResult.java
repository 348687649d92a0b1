/*
 * BaseResponse subtype carrying a list of InformationBanner.BannerListBean entries. The list is
 * stored under the field name BannerList, while the accessors use a different name.
 */
package com.garlanix.jzgoto.phone.model;

import app.network.http.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class RequestInformationBannerListResult extends BaseResponse {

    /**
     * BannerList : [{"Id":1,"Title":"放大","Order":1111}]
     */


    private List<InformationBanner.BannerListBean> BannerList = new ArrayList<>();


    /**
     * The field starts as an empty ArrayList, so this returns an empty list rather than null until
     * a setter replaces it.
     */
    public List<InformationBanner.BannerListBean> getBannerListBeen() {
        return BannerList;
    }

    /**
     * Replaces the list reference outright. Passing null undoes the empty-list default.
     */
    public void setBannerListBeen(List<InformationBanner.BannerListBean> bannerListBeen) {
        this.BannerList = bannerListBeen;
    }

    @Override
    public String toString() {
        return "RequestInformationBannerListResult{" +
                "bannerListBeenList=" + BannerList +
                '}';
    }
}
