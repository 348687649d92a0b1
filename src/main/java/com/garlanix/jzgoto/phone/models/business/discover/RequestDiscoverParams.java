/*
 * Builds the signed request for the discover page's totals. It takes no inputs, so getParams sends
 * only op FXCount and a sign computed over that single pair.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

public class RequestDiscoverParams extends BaseParamsModels
{
    private final String mUrl = "http://api.carinfo.example/APP/Information.ashx";

    @Override
    public Map<String, String> getParams()
    {
        // The sign is computed even for this single pair, in the same way as the other requests
        // here.
        Map<String, Object> signMap = new HashMap<String, Object>();
        signMap.put("op", "FXCount");
        Map<String, String> params = new HashMap<String, String>();
        params.put("op", "FXCount");
        params.put("sign", MD5Utils.getMD5Sign(signMap));
        return params;
    }

    @Override
    public String toParamsString()
    {
        return null;
    }

    @Override
    public String getUrl()
    {
        return mUrl;
    }
}
