/*
 * Groups the three car-catalogue lookups for make, series and style lists behind one service
 * object. Each method hands its typed parameter object, the expected result class and the caller's
 * handler code straight to the inherited toRequest. Any sending and reply handling is done by that
 * inherited method.
 */
package com.garlanix.jzgoto.phone.services.business.common;

import android.content.Context;

import com.garlanix.jzgoto.phone.models.business.common.RequestCarMakeListParamsModels;
import com.garlanix.jzgoto.phone.models.business.common.RequestCarModelListParamsModels;
import com.garlanix.jzgoto.phone.models.business.common.RequestCarStyleListParamsModels;
import com.garlanix.jzgoto.phone.model.BaseResultModels;
import com.garlanix.jzgoto.phone.services.common.BaseService;
import com.garlanix.jzgoto.phone.services.common.OnRequestFinishListener;

/**
 * 车系车型service
 */
public class RequestCarService extends BaseService {

    /**
     * The context and listener are only passed up to the BaseService constructor, and this class
     * keeps no state of its own.
     */
    public RequestCarService(Context context,
                             OnRequestFinishListener onRequestFinishListener) {
        super(context, onRequestFinishListener);
    }

    /**
     * 车型品牌
     * @param requestCarMakeListParamsModels
     * @param resultModels
     * @param handlerCode
     */
    public void toRequestCarMakeList(RequestCarMakeListParamsModels requestCarMakeListParamsModels,Class<? extends BaseResultModels> resultModels,int handlerCode){
        // Only the parameter type differs between the three methods. The result class is not
        // checked against the request here, so a mismatched class reaches toRequest unchanged.
        this.toRequest(requestCarMakeListParamsModels,resultModels,handlerCode);
    }

    /**
     * 车系
     * @param requestCarModelListParamsModels
     * @param resultModels
     * @param handlerCode
     */
    public void toRequestCarModelList(RequestCarModelListParamsModels requestCarModelListParamsModels,Class<? extends BaseResultModels> resultModels,int handlerCode){
        this.toRequest(requestCarModelListParamsModels,resultModels,handlerCode);
    }

    /**
     * 车型
     * @param requestCarStyleListParamsModels
     * @param resultModels
     * @param handlerCode
     */
    public void toRequestCarStyleList(RequestCarStyleListParamsModels requestCarStyleListParamsModels,Class<? extends BaseResultModels> resultModels,int handlerCode){
        this.toRequest(requestCarStyleListParamsModels,resultModels,handlerCode);
    }

}
