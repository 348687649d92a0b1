/*
 * Serializable holder for one uploaded image's URL, which AccusationActivity.onImageUploaded
 * collects into the report.
 */
package com.garlanix.jzgoto.phone.model.user;

import java.io.Serializable;

public class JuBaoUploadImage implements Serializable {
    String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
