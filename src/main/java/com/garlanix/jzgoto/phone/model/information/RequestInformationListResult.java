/*
 * Response model for an information list: a banner URL, a picture path and a list of
 * InformationItemModel entries, added to the BaseResponse fields.
 */
package com.garlanix.jzgoto.phone.model.information;

import com.garlanix.jzgoto.phone.model.InformationItemModel;

import app.network.http.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class RequestInformationListResult extends BaseResponse {

    private String BannerUrl;

    private String PicPath;

    /**
     * Starts as an empty list, so getInvitationlist does not return null unless setInvitationlist
     * is given null; the setter stores the passed list reference, not a copy.
     */
    private List<InformationItemModel> Invitationlist = new ArrayList<InformationItemModel>();

    public String getBannerUrl() {
        return BannerUrl;
    }

    public List<InformationItemModel> getInvitationlist() {
        return Invitationlist;
    }

    public String getPicPath() {
        return PicPath;
    }

    public void setBannerUrl(String bannerUrl) {
        BannerUrl = bannerUrl;
    }

    public void setInvitationlist(List<InformationItemModel> invitationlist) {
        Invitationlist = invitationlist;
    }

    public void setPicPath(String picPath) {
        PicPath = picPath;
    }

    @Override
    public String toString() {
        return "RequestInformationListResult{" +
                "BannerUrl='" + BannerUrl + '\'' +
                ", PicPath='" + PicPath + '\'' +
                ", Invitationlist=" + Invitationlist +
                '}';
    }
}
