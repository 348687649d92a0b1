/*
 * BaseResponse subtype for one tool entry's status: an integer id, an integer sfHot value and the
 * icon text. All three are filled and read through plain getters and setters with no checks.
 */
package com.garlanix.jzgoto.phone.model;

import app.network.http.BaseResponse;

/**
 * 工具icon状态实体类
 */

public class ToolsStatusVo extends BaseResponse {

    /**
     * id : 3
     * sfHot : 0
     * IconText : 维修流程
     */

    private int id;
    private int sfHot;
    private String iconText;

    public String getIconText() {
        return iconText;
    }

    public int getId() {
        return id;
    }

    public int getSfHot() {
        return sfHot;
    }

    public void setIconText(String iconText) {
        this.iconText = iconText;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSfHot(int sfHot) {
        this.sfHot = sfHot;
    }
}
