/*
 * Holds one valuation details payload: a status code and message, banner entries with their total
 * count and a default banner, information items, tool entries and a ValuationInfo data object.
 * Banners and tools share the ToolsListBean entry type. Since it is Serializable, Java
 * serialization writes its lists and data object too, so their element types must also be
 * serializable for that to succeed.
 */
package com.garlanix.jzgoto.phone.model.valuation;

import com.garlanix.jzgoto.phone.model.InformationItemModel;

import java.io.Serializable;
import java.util.List;

public class ValuationDetails implements Serializable {

    private int status;
    /**
     * Set on its own rather than taken from BannerList's size, so the two values can disagree.
     */
    private int BannerTotalCount;
    private String DefaultBanner;
    private String msg;
    private List<ToolsListBean> BannerList;
    private List<InformationItemModel> InformationList;
    private List<ToolsListBean> ToolsList;

    public List<ToolsListBean> getBannerList() {
        return BannerList;
    }

    public int getBannerTotalCount() {
        return BannerTotalCount;
    }

    public String getDefaultBanner() {
        return DefaultBanner;
    }

    public List<InformationItemModel> getInformationList() {
        return InformationList;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public List<ToolsListBean> getToolsList() {
        return ToolsList;
    }

    public void setBannerList(List<ToolsListBean> bannerList) {
        BannerList = bannerList;
    }

    public void setBannerTotalCount(int bannerTotalCount) {
        BannerTotalCount = bannerTotalCount;
    }

    public void setDefaultBanner(String defaultBanner) {
        DefaultBanner = defaultBanner;
    }

    public void setInformationList(List<InformationItemModel> informationList) {
        InformationList = informationList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToolsList(List<ToolsListBean> toolsList) {
        ToolsList = toolsList;
    }

    /**
     * Has a getter but no setter, so it stays null unless something writes the field directly,
     * such as reflective deserialization.
     */
    private ValuationInfo data;

    public ValuationInfo getData() {
        return data;
    }
}
