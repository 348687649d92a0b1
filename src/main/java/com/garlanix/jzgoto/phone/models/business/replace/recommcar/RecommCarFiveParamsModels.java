package com.garlanix.jzgoto.phone.models.business.replace.recommcar;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 按车型取推荐车系的传入值: the style and the page.
 */
public class RecommCarFiveParamsModels extends BaseParamsModels {

    public String mStyleId;
    public String mPageIndex;
    private final String mUrl = "http://api.autoquote.example/APP/Get5YearDetailHandler.ashx";

    @Override
    public Map<String, String> getParams() {
        Map<String, String> mMaps = new HashMap<>();
        mMaps.put("op", "newcarTJModelListByStyleID");
        mMaps.put("styleid", mStyleId);
        mMaps.put("pageindex", mPageIndex);
        // The sign map repeats the form's pairs; keep the two in step, since MD5Utils signs only
        // what is put here.
        Map<String, Object> sign = new HashMap<>();
        sign.put("op", "newcarTJModelListByStyleID");
        sign.put("styleid", mStyleId);
        sign.put("pageindex", mPageIndex);
        mMaps.put("sign", MD5Utils.getMD5Sign(sign));
        return mMaps;
    }

    @Override
    public String toParamsString() {
        // BaseService sends this model through getParams, not through this string.
        return null;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }
}
