package com.garlanix.jzgoto.phone.models.business.login;

/**
 * 微博用户信息: what the Weibo sign-in hands back for the app's own third-party login.
 */
public class WeiBoLoginInfoResult {

	/**
	 * All three fields start null, and nothing here checks what the setters receive.
	 */
	private String weiboUid;
	private String gender;
	private String screen_Name;

	public String getWeiboUid() {
		return weiboUid;
	}

	public void setWeiboUid(String weiboUid) {
		this.weiboUid = weiboUid;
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
}
