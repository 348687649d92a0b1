/*
 * Serializable news item with sixteen instance fields: an int Id and fifteen Strings. They are
 * filled either by the sixteen-argument constructor or by individual setters. Each getter and
 * setter reads or writes one field with no checks, and toString prints every field in declaration
 * order.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import java.io.Serializable;

public class News implements Serializable{
    private static final long serialVersionUID = 1L;
    /**
     * _createTimeString and _createTimeShow are separate fields from CreateTimeString and
     * CreateTimeShow below; writing one of a pair through its setter never changes the other.
     */
    private String _createTimeString;//创建时间字符串
    private String _createTimeShow;//显示时间
    /**
     * Primitive int, so a News built with the no-argument constructor reports Id 0 rather than
     * null.
     */
    private int Id;//资讯的id
    private String Title;// 资讯标题
    private String Content;// 咨询内容
    private String ShortContent;//简略内容
    private String PicPath;//图片地址
    /**
     * Held as a String, so a count such as "12" must be parsed before any arithmetic, and null
     * here means it was never set.
     */
    private String CommentCount;//评论数
    private String FromTile;//来自哪个人发的
    private String Status;//帖子状态
    private String AdminName;//管理员
    private String CreateTime;//创建时间
    private String CreateTimeString;//创建时间字符串
    private String CreateTimeShow;//显示时间
    /**
     * Also a String rather than a boolean; nothing in this class interprets its value.
     */
    private String IsTop;//是否是头条
    private String FromType;//哪里来的头条信息

    /**
     * Leaves every String field null and Id 0; callers then fill the fields through the setters.
     */
    public News() {
    }

    /**
     * Fifteen of the sixteen parameters are Strings, so passing two of them in swapped order still
     * compiles and stores each value in the wrong field. The parameter order follows the field
     * declarations.
     */
    public News(String _createTimeString, String _createTimeShow, int id, String title, String content, String shortContent, String picPath, String commentCount, String fromTile, String status, String adminName, String createTime, String createTimeString, String createTimeShow, String isTop, String fromType) {
        this._createTimeString = _createTimeString;
        this._createTimeShow = _createTimeShow;
        Id = id;
        Title = title;
        Content = content;
        ShortContent = shortContent;
        PicPath = picPath;
        CommentCount = commentCount;
        FromTile = fromTile;
        Status = status;
        AdminName = adminName;
        CreateTime = createTime;
        CreateTimeString = createTimeString;
        CreateTimeShow = createTimeShow;
        IsTop = isTop;
        FromType = fromType;
    }

    public String get_createTimeString() {
		return _createTimeString;
	}
	
	public void set_createTimeString(String _createTimeString) {
		this._createTimeString = _createTimeString;
	}
	
	public String get_createTimeShow() {
		return _createTimeShow;
	}
	
	public void set_createTimeShow(String _createTimeShow) {
		this._createTimeShow = _createTimeShow;
	}

	public int getId() {
		return Id;
	}
	
	public void setId(int id) {
		this.Id = id;
	}
	
	public String getTitle() {
		return Title;
	}
	
	public void setTitle(String title) {
		this.Title = title;
	}
	
	public String getContent() {
		return Content;
	}
	
	public void setContent(String content) {
		this.Content = content;
	}

	public String getShortContent() {
		return ShortContent;
	}

	public void setShortContent(String shortContent) {
		ShortContent = shortContent;
	}

	public String getPicPath() {
		return PicPath;
	}
	
	public void setPicPath(String picPath) {
		this.PicPath = picPath;
	}
	
	public String getCommentCount() {
		return CommentCount;
	}
	
	public void setCommentCount(String commentCount) {
		this.CommentCount = commentCount;
	}
	
	public String getFromTile() {
		return FromTile;
	}
	
	public void setFromTile(String fromTile) {
		this.FromTile = fromTile;
	}
	
	public String getStatus() {
		return Status;
	}
	
	public void setStatus(String status) {
		this.Status = status;
	}
	
	public String getAdminName() {
		return AdminName;
	}
	
	public void setAdminName(String adminName) {
		this.AdminName = adminName;
	}
	
	public String getCreateTime() {
		return CreateTime;
	}
	
	public void setCreateTime(String createTime) {
		this.CreateTime = createTime;
	}
	
	public String getCreateTimeString() {
		return CreateTimeString;
	}
	
	public void setCreateTimeString(String createTimeString) {
		this.CreateTimeString = createTimeString;
	}
	
	public String getCreateTimeShow() {
		return CreateTimeShow;
	}
	
	public void setCreateTimeShow(String createTimeShow) {
		this.CreateTimeShow = createTimeShow;
	}
	
	public String getIsTop() {
		return IsTop;
	}
	
	public void setIsTop(String isTop) {
		this.IsTop = isTop;
	}
	
	public String getFromType() {
		return FromType;
	}
	
	public void setFromType(String fromType) {
		this.FromType = fromType;
	}
	
	@Override
	public String toString() {
		// Includes the full Content text, so the result can be as long as the article body.
		return "News [_createTimeString=" + _createTimeString
				+ ", _createTimeShow=" + _createTimeShow + ", Id=" + Id
				+ ", Title=" + Title + ", Content=" + Content
				+ ", ShortContent=" + ShortContent
				+ ", PicPath=" + PicPath + ", CommentCount=" + CommentCount
				+ ", FromTile=" + FromTile + ", Status=" + Status
				+ ", AdminName=" + AdminName + ", CreateTime=" + CreateTime
				+ ", CreateTimeString=" + CreateTimeString
				+ ", CreateTimeShow=" + CreateTimeShow + ", IsTop=" + IsTop
				+ ", FromType=" + FromType + "]";
	}
	

	
}
