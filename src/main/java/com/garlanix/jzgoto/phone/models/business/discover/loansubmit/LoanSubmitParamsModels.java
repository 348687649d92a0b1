/*
 * Collects a car owner's personal, vehicle and loan details in public fields and turns them into
 * the signed CarOenerLoan form for the same endpoint as the mobile-code check. getParams copies
 * each field into a string map under a server key that often differs from the field name, such as
 * carId sent as styleid and orderId as orderid. It also adds fixed op and from values and a
 * combined regdate, then appends a sign that MD5Utils computes from a parallel map. Fields are
 * read when getParams runs, so they must be set before it is called.
 */
package com.garlanix.jzgoto.phone.models.business.discover.loansubmit;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

public class LoanSubmitParamsModels extends BaseParamsModels {

	private final String mUrl = "http://api.autoservice.example/APP/CarOwnerLoan.ashx";

	//用户的username
	public String username;
	//用户手机号
	public String mobile;
	//	用户id
	public String uid;
	//订单id
	public String orderId;

	//性别
	public String userGender;
	//车系型号styleid
	public String carId;
	//上牌地省id licenseProvinceId
	public String licenseProvinceId;
	//上牌地城市id licenseCityId
	public String licenseCityId;
	//上牌年份 licenseYear
	public String licenseYear;
	//上牌月份  licenseMonth
	public String licenseMonth;
	//贷款期限
	public String loanPeriod;
	//行驶里程数
	public String mileage;
	//是否二抵
	public String hasMortgate;
	//C2B
	public String c2b;
	//B2C
	public String b2c;
	//C2C
	public String c2c;
	public String credit;
	public String age;

	@Override
	public String getUrl() {
		return mUrl;
	}

	@Override
	public Map<String, String> getParams() {
		// HashMap accepts null values, so a field left unset still produces an entry, with null as
		// its value.
		Map<String, String> map = new HashMap<String, String>();

		map.put("op", "CarOenerLoan");
		map.put("from","jz03");
		map.put("username",username);
		map.put("mobile",mobile);
		map.put("uid", uid);
		map.put("orderid", orderId);
		
		map.put("gender",userGender);
		map.put("styleid", carId);
		map.put("provinceid",licenseProvinceId);
		map.put("cityid",licenseCityId);
		map.put("licenseYear",licenseYear);
		map.put("licenseMonth",licenseMonth);
		// regdate joins year and month. String concatenation turns a null field into the text
		// null, so two unset fields give "null-null".
		map.put("regdate",licenseYear+"-"+licenseMonth);
		map.put("loanperiod",loanPeriod);
		map.put("mileage",mileage);
		map.put("hasMortgage",hasMortgate);
		map.put("C2B:C2B",c2b);
		map.put("B2C:B2C",b2c);
		map.put("C2C:C2C",c2c);
		map.put("credit",credit);
		map.put("age",age);
		
		// The sign covers only what is put into this map, so a key added to or renamed in map
		// above must be mirrored here.
		Map<String, Object> maps = new HashMap<String, Object>();

		maps.put("op", "CarOenerLoan");
		maps.put("from","jz03");
		maps.put("username",username);
		maps.put("mobile",mobile);
		maps.put("uid", uid);
		maps.put("orderid", orderId);
				
		maps.put("gender",userGender);
		maps.put("styleid", carId);
		maps.put("provinceid",licenseProvinceId);
		maps.put("cityid",licenseCityId);
		maps.put("licenseYear",licenseYear);
		maps.put("licenseMonth",licenseMonth);
		maps.put("regdate", licenseYear+"－"+licenseMonth);
		maps.put("loanperiod",loanPeriod);
		maps.put("mileage",mileage);
		maps.put("hasMortgage",hasMortgate);
		maps.put("C2B:C2B",c2b);
		maps.put("B2C:B2C",b2c);
		maps.put("C2C:C2C",c2c);
		maps.put("credit",credit);
		maps.put("age",age);
		map.put("sign",MD5Utils.getMD5Sign(maps));
		return map;
	}

	@Override
	public String toParamsString() {
		return null;
	}



}
