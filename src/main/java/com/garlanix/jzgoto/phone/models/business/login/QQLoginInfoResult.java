package com.garlanix.jzgoto.phone.models.business.login;

/**
 * QQ用户信息: what the QQ sign-in hands back for the app's own third-party login.
 */
public class QQLoginInfoResult {

	/**
	 * Every field starts null and holds whatever its setter is given; nothing here checks the
	 * values.
	 */
	private String openId;
	private String gender;
	private String screen_Name;
	private String loginType;

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getScreen_Name() {
		return screen_Name;
	}

	public void setScreen_Name(String screen_Name) {
		this.screen_Name = screen_Name;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}
}
