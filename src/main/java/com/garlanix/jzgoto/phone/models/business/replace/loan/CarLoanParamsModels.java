/*
 * Collects a loan applicant's details and car details into a parameter map. It adds a "sign" entry
 * from MD5Utils.getMD5Sign over those same entries, and getUrl supplies the endpoint. Callers set
 * the public fields first and then call getParams. Any field left unset goes into the map as a
 * null value, which HashMap accepts. The "type" entry is fixed at "2", while
 * GetPlatFromFinanceProductListParamsModels sends the same URL string with "type" set to "1".
 */
package com.garlanix.jzgoto.phone.models.business.replace.loan;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

public class CarLoanParamsModels extends BaseParamsModels {

    /**
     用户ID
     */
    public String mUserId;

    private final  String mUrl = "http://api.autoquote.example/APP/PlatFormFinance.ashx";
    /**
     来源
     */
    public String mFrom;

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
     *
     意向方案个数
     */
    public String mSchemes;

    public String mUserName;

    public String mUserTel;
    /**
     用户性别
     */
    public String mUserGender;
    public String mBUserId;
    /**
     * 证件类型
     */
    public String mCertificateType;
    /**
     * 证件号码
     */
    public String mCertificateNumber;
    /**
     职业
     */
    public String mCareer;
    /**
     收入
     */
    public String mIncome;
    /**
     社保
     */
    public String mInsurance;
    /**
     公积金
     */
    public String mFunds;

    /**
     征信
     */
    public String mCredit;
    /**
     是否有房
     */
    public String mHouseState;
    /**
     * 婚姻状态
     */
    public String mMaritalStatus;
    /**
     * 教育水平
     */
    public String mEducation;
    /**
     是否有驾驶证
     */
    public String mIsHaveDrivingLicense;

    @Override
    public Map<String, String> getParams() {
        // Each field goes out under a lowercase key, for example mCarPrince under "carprice" and
        // mIsHaveDrivingLicense under "ishavedrivinglicense", giving twenty-two entries before the
        // signature.
        Map<String, String> mMaps = new HashMap<>();
        mMaps.put("uid", mUserId);
        mMaps.put("type", "2");
        mMaps.put("from", mFrom);
        mMaps.put("carprice", mCarPrince);
        mMaps.put("carid", mCarId);
        mMaps.put("cityid", mCityId);
        mMaps.put("schemes", mSchemes);
        mMaps.put("username", mUserName);
        mMaps.put("usertel", mUserTel);
        mMaps.put("usergender", mUserGender);
        mMaps.put("buserid", mBUserId);
        mMaps.put("certificatetype", mCertificateType);
        mMaps.put("certificatenumber", mCertificateNumber);
        mMaps.put("career", mCareer);
        mMaps.put("income", mIncome);
        mMaps.put("insurance", mInsurance);
        mMaps.put("funds", mFunds);
        mMaps.put("credit", mCredit);
        mMaps.put("housestate", mHouseState);
        mMaps.put("maritalstatus", mMaritalStatus);
        mMaps.put("education", mEducation);
        mMaps.put("ishavedrivinglicense", mIsHaveDrivingLicense);
        // This second map holds the same twenty-two keys and values as mMaps and is built before
        // "sign" is put, so the signature covers every other entry but never itself. A key or
        // value changed in one map but not the other would make the sign cover values that differ
        // from the ones actually sent.
        Map<String, Object> md5 = new HashMap<>();
        md5.put("uid", mUserId);
        md5.put("type", "2");
        md5.put("from", mFrom);
        md5.put("carprice", mCarPrince);
        md5.put("carid", mCarId);
        md5.put("cityid", mCityId);
        md5.put("schemes", mSchemes);
        md5.put("username", mUserName);
        md5.put("usertel", mUserTel);
        md5.put("usergender", mUserGender);
        md5.put("buserid", mBUserId);
        md5.put("certificatetype", mCertificateType);
        md5.put("certificatenumber", mCertificateNumber);
        md5.put("career", mCareer);
        md5.put("income", mIncome);
        md5.put("insurance", mInsurance);
        md5.put("funds", mFunds);
        md5.put("credit", mCredit);
        md5.put("housestate", mHouseState);
        md5.put("maritalstatus", mMaritalStatus);
        md5.put("education", mEducation);
        md5.put("ishavedrivinglicense", mIsHaveDrivingLicense);
        // The signature is computed only after all twenty-two entries are in md5. It is then
        // stored as the twenty-third key of the returned map, so any entry added after this call
        // would fall outside the signature.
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
