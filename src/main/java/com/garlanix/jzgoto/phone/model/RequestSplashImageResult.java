/*
 * BaseResponse subtype holding a Url field and two Android image URL strings. Only the two Android
 * fields have getters and setters here, and all three start as null.
 */
package com.garlanix.jzgoto.phone.model;

import app.network.http.BaseResponse;

public class RequestSplashImageResult extends BaseResponse {


    private String Url;
    private String AndroidImgUrl;
    private String AndroidImgUrl2;

    public String getAndroidImgUrl() {
        return AndroidImgUrl;
    }

    public void setAndroidImgUrl(String androidImgUrl) {
        AndroidImgUrl = androidImgUrl;
    }

    public String getAndroidImgUrl2() {
        return AndroidImgUrl2;
    }

    public void setAndroidImgUrl2(String androidImgUrl2) {
        AndroidImgUrl2 = androidImgUrl2;
    }
}
