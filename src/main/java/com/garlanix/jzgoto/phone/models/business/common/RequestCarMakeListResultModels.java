/*
 * Parses a make-list JSON response string with Gson into a temporary instance of this class, then
 * copies its message, success flag and MakeList into this one for getMakeList; toResultString
 * returns null.
 */
package com.garlanix.jzgoto.phone.models.business.common;

import android.util.Log;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

/**
 * 车辆品牌列表接口返回结果
 */
public class RequestCarMakeListResultModels extends BaseResultModels {

    private static final long serialVersionUID = 1L;

    private java.util.List<com.garlanix.jzgoto.phone.components.self.valuation.Model> MakeList;

    public java.util.List<com.garlanix.jzgoto.phone.components.self.valuation.Model> getMakeList() {
        return MakeList;
    }


    @Override
    public void setResult(Object result) {
        String str=(String)result;
        Log.i("gf", "setResult:请求列表返回的结果:" + str);
        Gson gson=new Gson();
        RequestCarMakeListResultModels temp_list=gson.fromJson(str,RequestCarMakeListResultModels.class);
        setMsg(temp_list.getMsg());
        setSuccess(temp_list.isSuccess());
        // Replaces the list reference whether or not the response reports success; if the response
        // has no MakeList key, the list becomes null.
        MakeList = temp_list.MakeList;
    }

    @Override
    public String toResultString() {
        return null;
    }


}
