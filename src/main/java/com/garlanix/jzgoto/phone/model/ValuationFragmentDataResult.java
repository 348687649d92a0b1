/*
 * BaseResponse subtype that combines a default banner string and a banner total count, both kept
 * as strings, with three lists: RequestValFragmentBanner banners, ToolsListBean tools and
 * InformationItemModel entries. Each list starts as an empty ArrayList, so a fresh instance
 * returns empty lists rather than null.
 */
package com.garlanix.jzgoto.phone.model;

import com.garlanix.jzgoto.phone.model.valuation.ToolsListBean;

import app.network.http.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ValuationFragmentDataResult extends BaseResponse {


    @Override
    public String toString() {
        // Lists print through their elements' toString, so information entries show only the
        // string fields that InformationItemModel.toString includes.
        return "ValuationFragmentDataResult{" +
                "DefaultBanner='" + DefaultBanner + '\'' +
                ", BannerTotalCount='" + BannerTotalCount + '\'' +
                ", BannerList=" + BannerList +
                ", ToolsList=" + ToolsList +
                ", InformationList=" + InformationList +
                '}';
    }

    /**
     * BannerTotalCount : 7
     */

    private String DefaultBanner;
    /**
     * Stored as a String and never compared with BannerList.size(), so the two can disagree.
     */
    private String BannerTotalCount;
    private List<RequestValFragmentBanner> BannerList = new ArrayList<>();
    private List<ToolsListBean> ToolsList = new ArrayList<>();
    private List<InformationItemModel> InformationList = new ArrayList<>();

    public String getDefaultBanner() {
        return DefaultBanner;
    }

    public void setDefaultBanner(String DefaultBanner) {
        this.DefaultBanner = DefaultBanner;
    }

    public String getBannerTotalCount() {
        return BannerTotalCount;
    }

    public void setBannerTotalCount(String BannerTotalCount) {
        this.BannerTotalCount = BannerTotalCount;
    }

    public List<RequestValFragmentBanner> getBannerList() {
        return BannerList;
    }

    /**
     * Each list setter replaces the reference outright, so passing null undoes the empty-list
     * default.
     */
    public void setBannerList(List<RequestValFragmentBanner> BannerList) {
        this.BannerList = BannerList;
    }

    public List<ToolsListBean> getToolsList() {
        return ToolsList;
    }

    public void setToolsList(List<ToolsListBean> ToolsList) {
        this.ToolsList = ToolsList;
    }

    public List<InformationItemModel> getInformationList() {
        return InformationList;
    }

    public void setInformationList(List<InformationItemModel> InformationList) {
        this.InformationList = InformationList;
    }

}
