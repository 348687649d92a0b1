/*
 * Builds the signed request for the styles of one model: op GetStyle, the model id under ModelId
 * and the InSale flag, with a sign over those three pairs, sent to the endpoint returned by
 * getUrl.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

public class RequestCarStyleParams extends BaseParamsModels {
    /**
     * Private and settable only through setModeId, which must be called before getParams, or a
     * null model id is signed and sent.
     */
    private String modeId;
    /**
     * Sent as "0" unless changed.
     */
    private String InSale = "0";
    private final String mUrl = "http://api.carinfo.example/APP/GetMakeAndModelAndStyle.ashx";

    @Override
    public String toParamsString() {
        return null;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, Object> signMap = new HashMap<String, Object>();
        signMap.put("op", "GetStyle");
        // The key is ModelId although the field is named modeId; the sign map and params must use
        // the same keys.
        signMap.put("ModelId", modeId);
        signMap.put("InSale", InSale);
        // Filled in parallel with signMap; the sign is added last from the map above.
        Map<String, String> params = new HashMap<String, String>();
        params.put("op", "GetStyle");
        params.put("ModelId", modeId);
        params.put("InSale", InSale);
        params.put("sign", MD5Utils.getMD5Sign(signMap));
        return params;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }
}
