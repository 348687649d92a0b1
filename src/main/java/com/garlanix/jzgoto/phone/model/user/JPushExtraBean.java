/*
 * Serializable bean of six String fields (content, skip location, belletinType, skip type, title
 * and image URL), set and read through plain accessors. Its toString prints every field, which
 * makes a received value easy to log or inspect.
 */
package com.garlanix.jzgoto.phone.model.user;

import java.io.Serializable;

public class JPushExtraBean implements Serializable {
    /**
     * All six fields start null, and no setter checks its argument.
     */
    private String content;
    private String skipLocation;
    private String belletinType;
    private String skipType;
    private String title;
    private String imgUrl;

    public String getBelletinType() {
        return belletinType;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSkipLocation() {
        return skipLocation;
    }

    public String getSkipType() {
        return skipType;
    }

    public String getTitle() {
        return title;
    }

    public void setBelletinType(String belletinType) {
        this.belletinType = belletinType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setSkipLocation(String skipLocation) {
        this.skipLocation = skipLocation;
    }

    public void setSkipType(String skipType) {
        this.skipType = skipType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Prints each field in single quotes in declaration order, and a null field shows as
        // 'null' because string concatenation turns null into that text.
        return "JPushExtraBean{" +
                "content='" + content + '\'' +
                ", skipLocation='" + skipLocation + '\'' +
                ", belletinType='" + belletinType + '\'' +
                ", skipType='" + skipType + '\'' +
                ", title='" + title + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                '}';
    }
}
