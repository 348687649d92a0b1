/*
 * Collects the owner's details, the current car and the target replacement car, and turns them
 * into request parameters for the replacement endpoint. getParams writes each int field through
 * Integer.toString and each String field as it is. It then builds an identical second map for
 * MD5Utils.getMD5Sign and stores the result under sign, so the two maps must keep the same keys
 * and values. toParamsString renders the same fields, minus userip and sign, as a HashMap string,
 * and getUrl returns the fixed endpoint.
 */
package com.garlanix.jzgoto.phone.models.business.replace;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 置换车型
 * 
 */
public class ReplaceCarParamsModels extends BaseParamsModels implements
		Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * These are public mutable fields with no validation; callers set them directly before calling
	 * getParams.
	 */
	public int mReportId;// 源报告id
	public int mUserId;// 用户id
	public int mProveid;// 车主省份id
	public String mProveName;// 车主省份名字
	public int mCityId;// 车主城市id
	public String mCityName;// 车主城市名字
	public String mMobile;// 车主手机号码
	public String mPersonerName;// 车主名字
	public int mGender;// 车主性别
	public int mMakeId;// 车辆品牌id
	public String mMakeName;// 车辆品牌名字
	public int mModelId;// 车型id
	public String mModeName;// 车型名称
	public int mStyleId;// 车型款式id
	public String mStyleName;// 车型款式名称
	public String mColor;// 车辆颜色
	public String mMileAge;// 车行驶公里数
	public String mRegDate;// 注册时间
	public int mCarProveId;// 车辆所在地省份id
	public String mCarProveName;// 车辆所在地省份名字
	public int mCarCityId;// 车辆所在地城市id
	public String mCarCityName;// 车辆所在地城市名字
	public int mNewMakeId;// 置换品牌id
	public String mNewMakeName;// 置换品牌名称
	public int mNewModelId;// 置换车型id
	public String mNewModelName;// 置换车型名称
	public int mNewStyleId;// 置换车型款式id
	public String mNewStyleName;// 置换车型款式名称
	public String mCarCostThree;
	public String mIp;// 用户ip
	public String mFName;
	public String mValuationCarPrince;//估值车辆价格
	public String mCarPicUrl;//估值车辆图片Url
	/**
	 * Endpoint returned by getUrl; it is final, so every instance points to the same address.
	 */
	private final String mUrl = "http://api.carservice.example/APP/Replacement.ashx";

	@Override
	public Map<String, String> getParams() {
		// Key names differ from the field names; for example, mPersonerName is sent as personer
		// and mIp as userip. A null String field is stored as a null value, since HashMap allows
		// null values.
		Map<String, String> map = new HashMap<String, String>();
		// An int field that was never set is sent as the string "0".
		map.put("reportid", Integer.toString(mReportId));
		map.put("uid", Integer.toString(mUserId));
		map.put("proveid", Integer.toString(mProveid));
		map.put("provename", mProveName);
		map.put("cityid", Integer.toString(mCityId));
		map.put("cityname", mCityName);
		map.put("mobile", mMobile);
		map.put("personer", mPersonerName);
		map.put("gender", Integer.toString(mGender));
		map.put("makeid", Integer.toString(mMakeId));
		map.put("modelid", Integer.toString(mModelId));
		map.put("styleid", Integer.toString(mStyleId));
		map.put("color", mColor);
		map.put("mileage", mMileAge);
		map.put("regdate", mRegDate);
		map.put("carproveid", Integer.toString(mCarProveId));
		map.put("carprovename", mCarProveName);
		map.put("carcityid", Integer.toString(mCarCityId));
		map.put("carcityname", mCarCityName);
		map.put("newmakeid", Integer.toString(mNewMakeId));
		map.put("newmakename", mNewMakeName);
		map.put("newmodelid", Integer.toString(mNewModelId));
		map.put("newmodelname", mNewModelName);
		map.put("newstyleid", Integer.toString(mNewStyleId));
		map.put("newstylename", mNewStyleName);
		map.put("fname", mFName);
		map.put("userip", mIp);
		// This map repeats every key and value of map above, so adding, removing or renaming a
		// request field means doing the same here; otherwise the signature no longer covers the
		// same pairs that are sent.
		Map<String, Object> sign = new HashMap<String, Object>();
		sign.put("reportid", Integer.toString(mReportId));
		sign.put("uid", Integer.toString(mUserId));
		sign.put("proveid", Integer.toString(mProveid));
		sign.put("provename", mProveName);
		sign.put("cityid", Integer.toString(mCityId));
		sign.put("cityname", mCityName);
		sign.put("mobile", mMobile);
		sign.put("personer", mPersonerName);
		sign.put("gender", Integer.toString(mGender));
		sign.put("makeid", Integer.toString(mMakeId));
		sign.put("modelid", Integer.toString(mModelId));
		sign.put("styleid", Integer.toString(mStyleId));
		sign.put("color", mColor);
		sign.put("mileage", mMileAge);
		sign.put("regdate", mRegDate);
		sign.put("carproveid", Integer.toString(mCarProveId));
		sign.put("carprovename", mCarProveName);
		sign.put("carcityid", Integer.toString(mCarCityId));
		sign.put("carcityname", mCarCityName);
		sign.put("newmakeid", Integer.toString(mNewMakeId));
		sign.put("newmakename", mNewMakeName);
		sign.put("newmodelid", Integer.toString(mNewModelId));
		sign.put("newmodelname", mNewModelName);
		sign.put("newstyleid", Integer.toString(mNewStyleId));
		sign.put("newstylename", mNewStyleName);
		sign.put("fname", mFName);
		sign.put("userip", mIp);
		// The signature is computed from the separate sign map, so the sign key itself never feeds
		// into it.
		map.put("sign", MD5Utils.getMD5Sign(sign));
		return map;
	}

	@Override
	public String toParamsString() {
		// Builds a fresh map with the same pairs as getParams except userip, and returns its
		// HashMap.toString, so the order of pairs follows hashing rather than insertion.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("reportid", Integer.toString(mReportId));
		map.put("uid", Integer.toString(mUserId));
		map.put("proveid", Integer.toString(mProveid));
		map.put("provename", mProveName);
		map.put("cityid", Integer.toString(mCityId));
		map.put("cityname", mCityName);
		map.put("mobile", mMobile);
		map.put("personer", mPersonerName);
		map.put("gender", Integer.toString(mGender));
		map.put("makeid", Integer.toString(mMakeId));
		map.put("modelid", Integer.toString(mModelId));
		map.put("styleid", Integer.toString(mStyleId));
		map.put("color", mColor);
		map.put("mileage", mMileAge);
		map.put("regdate", mRegDate);
		map.put("carproveid", Integer.toString(mCarProveId));
		map.put("carprovename", mCarProveName);
		map.put("carcityid", Integer.toString(mCarCityId));
		map.put("carcityname", mCarCityName);
		map.put("newmakeid", Integer.toString(mNewMakeId));
		map.put("newmakename", mNewMakeName);
		map.put("newmodelid", Integer.toString(mNewModelId));
		map.put("newmodelname", mNewModelName);
		map.put("newstyleid", Integer.toString(mNewStyleId));
		map.put("newstylename", mNewStyleName);
		map.put("fname", mFName);
		// An entry prints as reportid=12, and a null String field prints as fname=null.
		return map.toString();
	}

	@Override
	public String getUrl() {
		return mUrl;
	}

}
