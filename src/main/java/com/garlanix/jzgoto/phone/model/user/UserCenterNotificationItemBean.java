/*
 * Serializable bean of ten fields for one entry: article title, title, content, image, skip
 * location and type, belletinType, status, and creation and update times. All are read and written
 * through plain accessors that do no checks.
 */
package com.garlanix.jzgoto.phone.model.user;

import java.io.Serializable;

public class UserCenterNotificationItemBean implements Serializable {

    private String articleTitle;
    private String content;
    /**
     * Typed Object rather than String, so callers of getImgUrl must check the runtime type before
     * treating it as text. Whatever is assigned here must itself be Serializable, or serializing
     * the bean fails with NotSerializableException.
     */
    private Object imgUrl;
    private String skipLocation;
    /**
     * createTime, updateTime and status stay Strings, so any date or status comparison needs
     * parsing by the caller.
     */
    private String createTime;
    private String belletinType;
    private String status;
    private String updateTime;
    private String skipType;
    private String title;

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getBelletinType() {
        return belletinType;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Object getImgUrl() {
        return imgUrl;
    }

    public String getSkipLocation() {
        return skipLocation;
    }

    public String getSkipType() {
        return skipType;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setBelletinType(String belletinType) {
        this.belletinType = belletinType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setImgUrl(Object imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setSkipLocation(String skipLocation) {
        this.skipLocation = skipLocation;
    }

    public void setSkipType(String skipType) {
        this.skipType = skipType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
