package com.garlanix.jzgoto.phone.models.business.common;

import android.util.Log;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

/**
 * 车辆品牌列表接口返回结果
 */
public class RequestCarMakeListResultModels extends BaseResultModels {

    private static final long serialVersionUID = 1L;


    @Override
    public void setResult(Object result) {
        String str=(String)result;
        Log.i("gf", "setResult:请求列表返回的结果:" + str);
        Gson gson=new Gson();

        // The whole response is parsed again into a throwaway instance, and only the message and
        // success flag are copied back; list data in the payload is not kept here.
        RequestCarMakeListResultModels temp_list=gson.fromJson(str,RequestCarMakeListResultModels.class);
        setMsg(temp_list.getMsg());
        setSuccess(temp_list.isSuccess());
    }

    @Override
    public String toResultString() {
        // No string form of this result is produced; callers get null.
        return null;
    }


}
