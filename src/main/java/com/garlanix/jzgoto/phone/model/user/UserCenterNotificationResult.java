/*
 * BaseResponse subclass wrapping a list of UserCenterNotificationItemBean under data. The list is
 * null until set, and setData stores the given reference without copying it.
 */
package com.garlanix.jzgoto.phone.model.user;

import app.network.http.BaseResponse;

import java.util.List;

public class UserCenterNotificationResult extends BaseResponse {
    private List<UserCenterNotificationItemBean> data;

    public List<UserCenterNotificationItemBean> getData() {
        return data;
    }

    public void setData(List<UserCenterNotificationItemBean> data) {
        this.data = data;
    }
}
