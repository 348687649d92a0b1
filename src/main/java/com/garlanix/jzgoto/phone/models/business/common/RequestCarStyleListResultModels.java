/*
 * Parses a style-list JSON response string with Gson and copies the parsed copy's message, success
 * flag and StyleList into this instance. getStyleList returns that list, which is null when the
 * response has no StyleList key.
 */
package com.garlanix.jzgoto.phone.models.business.common;

import android.util.Log;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

public class RequestCarStyleListResultModels extends BaseResultModels {

    private static final long serialVersionUID = 1L;

    private java.util.List<com.garlanix.jzgoto.phone.components.self.valuation.Style> StyleList;

    public java.util.List<com.garlanix.jzgoto.phone.components.self.valuation.Style> getStyleList() {
        return StyleList;
    }


    @Override
    public void setResult(Object result) {
        // result must be a String; any other type throws ClassCastException here, before anything
        // is logged.
        String str=(String)result;
        Log.i("gf", "setResult:请求列表返回的结果:" + str);
        Gson gson=new Gson();
        RequestCarStyleListResultModels temp_list=gson.fromJson(str,RequestCarStyleListResultModels.class);
        setMsg(temp_list.getMsg());
        setSuccess(temp_list.isSuccess());
        StyleList = temp_list.StyleList;
    }

    @Override
    public String toResultString() {
        return null;
    }


}
