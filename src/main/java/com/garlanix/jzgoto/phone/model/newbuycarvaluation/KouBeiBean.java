/*
 * Response model for rating data: average fuel and rating strings, a list of KBitemBean items, and
 * good and bad lists of GoodAndBadItem, added to the BaseResponse fields.
 */
package com.garlanix.jzgoto.phone.model.newbuycarvaluation;

import com.garlanix.jzgoto.phone.model.buycarvaluation.GoodAndBadItem;

import app.network.http.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class KouBeiBean extends BaseResponse {

    private String AvgFuel;
    private String Rating;
    /**
     * Has no initial list, unlike GoodList and BadList, so getKBitem returns null until setKBitem
     * is called.
     */
    private List<KBitemBean> KBitem;
    /**
     * GoodList and BadList start empty, so their getters return a list rather than null unless a
     * setter passes null.
     */
    private List<GoodAndBadItem> GoodList=new ArrayList<>();
    private List<GoodAndBadItem> BadList=new ArrayList<>();

    public String getAvgFuel() {
        return AvgFuel;
    }

    public String getRating() {
        return Rating;
    }

    public List<KBitemBean> getKBitem() {
        return KBitem;
    }

    public List<GoodAndBadItem> getGoodList() {
        return GoodList;
    }

    public void setAvgFuel(String AvgFuel) {
        this.AvgFuel = AvgFuel;
    }

    public void setRating(String Rating) {
        this.Rating = Rating;
    }

    public List<GoodAndBadItem> getBadList() {
        return BadList;
    }

    public void setGoodList(List<GoodAndBadItem> goodList) {
        GoodList = goodList;
    }

    public void setBadList(List<GoodAndBadItem> badList) {
        BadList = badList;
    }

    public void setKBitem(List<KBitemBean> KBitem) {
        this.KBitem = KBitem;
    }
}
