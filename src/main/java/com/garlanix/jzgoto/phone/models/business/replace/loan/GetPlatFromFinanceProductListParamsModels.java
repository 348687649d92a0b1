/*
 * Builds the signed request for one page of finance products matching a car price, car ID, city,
 * down-payment rate and repayment period. It targets the same URL as the loan application, with
 * "type" set to "1". Callers set the public fields, then call getParams; the returned map holds
 * the eight entries plus "sign".
 */
package com.garlanix.jzgoto.phone.models.business.replace.loan;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

public class GetPlatFromFinanceProductListParamsModels extends BaseParamsModels {
    public String mPageIndex;

    public String mPageSize;
    /**
     价格
     */
    public String mCarPrince;
    /**
     车型编号
     */
    public String mCarId;
    /**
     城市ID
     */
    public String mCityId;
    /**
     首付比例
     */
    public String mDownPaymentRate;

    /**
     * 还款周期
     */
    public String mRepaymentPeriod;

    private final String mUrl = "http://api.autoquote.example/APP/PlatFormFinance.ashx";
    @Override
    public Map<String, String> getParams() {
        Map<String, String> mMaps = new HashMap<>();
        mMaps.put("type", "1");
        mMaps.put("pageindex", mPageIndex);
        mMaps.put("pagesize", mPageSize);
        mMaps.put("carPrice", mCarPrince);
        mMaps.put("carId", mCarId);
        mMaps.put("cityId", mCityId);
        mMaps.put("downPaymentRate", mDownPaymentRate);
        mMaps.put("repaymentPeriod", mRepaymentPeriod);

        // This map mirrors mMaps exactly, including the camelCase keys such as "carPrice" and
        // "downPaymentRate". It is signed before "sign" is put, so a key renamed in only one map
        // would sign different text than is sent.
        Map<String, Object> md5 = new HashMap<>();
        md5.put("type", "1");
        md5.put("pageindex", mPageIndex);
        md5.put("pagesize", mPageSize);
        md5.put("carPrice", mCarPrince);
        md5.put("carId", mCarId);
        md5.put("cityId", mCityId);
        md5.put("downPaymentRate", mDownPaymentRate);
        md5.put("repaymentPeriod", mRepaymentPeriod);
        String sign = MD5Utils.getMD5Sign(md5);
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
