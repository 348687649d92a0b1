/*
 * Serializable record of one comment on an information item, with eighteen instance fields behind
 * plain getter and setter pairs; all are Strings except the int IsGood. Only the implicit
 * constructor exists, so a new instance has every String null and IsGood 0 until set.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import java.io.Serializable;

public class NewsComment implements Serializable{

	private static final long serialVersionUID = 1L;
	private String Content;
	private String CreateTime;
	private String CreateTimeShow;
	private String CreateTimeString;
	/**
	 * Kept as a String, so changing the count means parsing it, adjusting it and storing the text
	 * back; for example, "4" becomes "5".
	 */
	private String GoodCount;
	/**
	 * This Id is a String while News.Id is an int, so comparing ids across the two types needs a
	 * conversion.
	 */
	private String Id;//资讯的id
	private String InformationId;//图文  id
    /**
     * An int, so an unset value reads as 0; the class itself gives no meaning to particular
     * values.
     */
    private int IsGood;//是否赞过
	/**
	 * Height and width are both Strings, so sizing an image from them requires parsing both, and
	 * either may be null.
	 */
	private String PicHeight;//图片高
	private String PicPath;//图片地址
	private String PicWidth;//图片宽度
	private String RefContent;//有引用的内容
	/**
	 * RefId and RefContent are independent fields; setting one leaves the other unchanged.
	 */
	private String RefId;//引用的id
	private String UId;//发表用户id
	private String UserHead;//发表用户的头像
	private String UserInfoString;
	private String UserName;//用户昵称
	private String UserTrueName;//用户名字
	
	public String getContent() {
		return Content;
	}
	
	public void setContent(String content) {
		Content = content;
	}
	
	public String getCreateTime() {
		return CreateTime;
	}
	
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
	
	public String getCreateTimeShow() {
		return CreateTimeShow;
	}
	
	public void setCreateTimeShow(String createTimeShow) {
		CreateTimeShow = createTimeShow;
	}
	
	public String getCreateTimeString() {
		return CreateTimeString;
	}
	
	public void setCreateTimeString(String createTimeString) {
		CreateTimeString = createTimeString;
	}
	
	public String getGoodCount() {
		return GoodCount;
	}
	
	public void setGoodCount(String goodCount) {
		GoodCount = goodCount;
	}
	
	public String getId() {
		return Id;
	}
	
	public void setId(String id) {
		Id = id;
	}
	
	public String getInformationId() {
		return InformationId;
	}
	
	public void setInformationId(String informationId) {
		InformationId = informationId;
	}
	
	public int getIsGood() {
		return IsGood;
	}
	
	public void setIsGood(int isGood) {
		IsGood = isGood;
	}
	
	public String getPicHeight() {
		return PicHeight;
	}
	
	public void setPicHeight(String picHeight) {
		PicHeight = picHeight;
	}
	
	public String getPicPath() {
		return PicPath;
	}
	
	public void setPicPath(String picPath) {
		PicPath = picPath;
	}
	
	public String getPicWidth() {
		return PicWidth;
	}
	
	public void setPicWidth(String picWidth) {
		PicWidth = picWidth;
	}
	
	public String getRefContent() {
		return RefContent;
	}
	
	public void setRefContent(String refContent) {
		RefContent = refContent;
	}
	
	public String getRefId() {
		return RefId;
	}
	
	public void setRefId(String refId) {
		RefId = refId;
	}
	
	public String getUId() {
		return UId;
	}
	
	public void setUId(String uId) {
		UId = uId;
	}
	
	public String getUserHead() {
		return UserHead;
	}
	
	public void setUserHead(String userHead) {
		UserHead = userHead;
	}
	
	public String getUserInfoString() {
		return UserInfoString;
	}
	
	public void setUserInfoString(String userInfoString) {
		UserInfoString = userInfoString;
	}
	
	public String getUserName() {
		return UserName;
	}
	
	public void setUserName(String userName) {
		UserName = userName;
	}
	
	public String getUserTrueName() {
		return UserTrueName;
	}
	
	public void setUserTrueName(String userTrueName) {
		UserTrueName = userTrueName;
	}
	
}
