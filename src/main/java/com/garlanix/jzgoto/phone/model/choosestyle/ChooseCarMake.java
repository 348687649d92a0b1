package com.garlanix.jzgoto.phone.model.choosestyle;

import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * The car makes, hot ones and by initial letter, under data.
 */
public class ChooseCarMake extends BaseResponse implements Serializable {

    private String msg;
    private ChooseStyleMakeResult data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ChooseStyleMakeResult getData() {
        return data;
    }

    public void setData(ChooseStyleMakeResult data) {
        this.data = data;
    }
}
