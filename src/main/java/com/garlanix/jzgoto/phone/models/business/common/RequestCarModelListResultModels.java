/*
 * Parses a model-list JSON response string with Gson into a temporary instance, then copies its
 * message, success flag and ManufacturerList into this one. Each element is a ModelCategory that
 * groups models under a manufacturer name.
 */
package com.garlanix.jzgoto.phone.models.business.common;

import android.util.Log;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

/**
 * 车系列表接口返回结果
 */
public class RequestCarModelListResultModels extends BaseResultModels {

    private static final long serialVersionUID = 1L;

    private java.util.List<com.garlanix.jzgoto.phone.models.business.discover.ModelCategory> ManufacturerList;

    public java.util.List<com.garlanix.jzgoto.phone.models.business.discover.ModelCategory> getManufacturerList() {
        return ManufacturerList;
    }


    @Override
    public void setResult(Object result) {
        String str=(String)result;
        Log.i("gf", "setResult:请求列表返回的结果:" + str);
        Gson gson=new Gson();
        // Gson matches JSON keys to field names exactly, so the list is filled only when the
        // response key is ManufacturerList with that casing.
        RequestCarModelListResultModels temp_list=gson.fromJson(str,RequestCarModelListResultModels.class);
        setMsg(temp_list.getMsg());
        setSuccess(temp_list.isSuccess());
        ManufacturerList = temp_list.ManufacturerList;
    }

    @Override
    public String toResultString() {
        return null;
    }


}
