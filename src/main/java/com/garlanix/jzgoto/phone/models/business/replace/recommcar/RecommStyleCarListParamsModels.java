/*
 * Builds the signed query for one page of recommended styles of a single model within a price
 * range, always sending "op" as "newcarTJStyleListByModelID". Callers set the public fields, then
 * call getParams, whose map also carries a "sign" computed over the other five entries.
 */
package com.garlanix.jzgoto.phone.models.business.replace.recommcar;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

public class RecommStyleCarListParamsModels extends BaseParamsModels {

    public double mMinPrice;
    public double mMaxPrice;
    public String mModelId;
    public String mPageIndex;
    private final String mUrl= "http://api.autoquote.example/APP/Get5YearDetailHandler.ashx";

    @Override
    public Map<String, String> getParams() {
        Map<String, String> mMaps = new HashMap<>();
        mMaps.put("op", "newcarTJStyleListByModelID");
        // Double.toString formats both bounds, so 15 goes out as "15.0", an unset field as "0.0"
        // and 10000000 as "1.0E7". The same strings feed the signed map below, so the signature
        // sees the text that is sent.
        mMaps.put("minprice", Double.toString(mMinPrice));
        mMaps.put("maxprice", Double.toString(mMaxPrice));
        mMaps.put("modelid", mModelId);
        mMaps.put("pageindex", mPageIndex);
        Map<String, Object> HashMapParamsModel = new HashMap<>();
        HashMapParamsModel.put("op", "newcarTJStyleListByModelID");
        HashMapParamsModel.put("minprice", Double.toString(mMinPrice));
        HashMapParamsModel.put("maxprice", Double.toString(mMaxPrice));
        HashMapParamsModel.put("modelid", mModelId);
        HashMapParamsModel.put("pageindex", mPageIndex);
        String sign = MD5Utils.getMD5Sign(HashMapParamsModel);
        mMaps.put("sign", sign);
        return mMaps;
    }

    @Override
    public String toParamsString() {
        return null;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }
}
