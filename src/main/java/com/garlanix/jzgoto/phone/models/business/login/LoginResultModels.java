package com.garlanix.jzgoto.phone.models.business.login;

import com.garlanix.jzgoto.phone.model.BaseResultModels;
import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 登录返回结果: the signed-in appraiser's details.
 */
public class LoginResultModels extends BaseResultModels {

	private static final long serialVersionUID = 1L;

	private AppraiserInfo AppraiserInfo;

	public AppraiserInfo getAppraiserInfo() {
		return AppraiserInfo;
	}

	@Override
	public void setResult(Object object) {
		LoginResultModels model = new Gson().fromJson((String) object, LoginResultModels.class);
		setMsg(model.getMsg());
		setSuccess(model.isSuccess());
		// Null when the reply has no AppraiserInfo, whatever success says.
		AppraiserInfo = model.AppraiserInfo;
	}

	@Override
	public String toResultString() {
		return null;
	}

	/**
	 * Only CityId and AvatorPicPath have setters, so those two can be changed locally after
	 * sign-in. The rest stay as parsed.
	 */
	public static class AppraiserInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Id is an int and reads 0 when missing; the string fields read null.
		 */
		private int Id;
		private String Mobile;
		private String TrueName;
		private String Gendor;
		private String CityId;
		private String AvatorPicPath;
		private String OtherAccountId;
		private String LoginName;
		private String Age;

		public int getId() {
			return Id;
		}

		public String getMobile() {
			return Mobile;
		}

		public String getTrueName() {
			return TrueName;
		}

		public String getGendor() {
			return Gendor;
		}

		public String getCityId() {
			return CityId;
		}

		public void setCityId(String cityId) {
			CityId = cityId;
		}

		public String getAvatorPicPath() {
			return AvatorPicPath;
		}

		public String getOtherAccountId() {
			return OtherAccountId;
		}

		public void setAvatorPicPath(String avatorPicPath) {
			AvatorPicPath = avatorPicPath;
		}

		public String getLoginName() {
			return LoginName;
		}

		public String getAge() {
			return Age;
		}
	}
}
