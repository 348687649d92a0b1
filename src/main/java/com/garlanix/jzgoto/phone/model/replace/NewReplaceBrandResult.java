/*
 * Response body for a brand list: it extends BaseResponse with HotMakeList, a list of single
 * makes, and MakeGroupList, a list of make groups. Both lists stay null until set, so callers
 * should guard against a response that lacks either.
 */
package com.garlanix.jzgoto.phone.model.replace;

import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleMakeGroupModel;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleMakeModel;

import app.network.http.BaseResponse;

import java.util.List;

public class NewReplaceBrandResult extends BaseResponse {



    private List<ChooseStyleMakeModel> HotMakeList;
    private List<ChooseStyleMakeGroupModel> MakeGroupList;

    public List<ChooseStyleMakeModel> getHotMakeList() {
        return HotMakeList;
    }

    public List<ChooseStyleMakeGroupModel> getMakeGroupList() {
        return MakeGroupList;
    }

    public void setHotMakeList(List<ChooseStyleMakeModel> hotMakeList) {
        HotMakeList = hotMakeList;
    }

    public void setMakeGroupList(List<ChooseStyleMakeGroupModel> makeGroupList) {
        MakeGroupList = makeGroupList;
    }
}
