/*
 * Serializable description of one release platform, listed by OneKeyReleasePlatformResult under
 * business or personal; it holds a name, two image URLs, a value string and a person count, read
 * and written through plain accessors.
 */
package com.garlanix.jzgoto.phone.model.sell;

import java.io.Serializable;

/**
 * 发布平台模型
 */
public class ReleasePlatformModel implements Serializable {
    private String name;
    private String imageUrl;
    private String imageUrlDef;
    private String value;
    /**
     * Primitive int, so it reads as 0 when never set, unlike the string fields, which read as
     * null.
     */
    private int personNumber;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageUrlDef() {
        return imageUrlDef;
    }

    public String getName() {
        return name;
    }

    public int getPersonNumber() {
        return personNumber;
    }

    public String getValue() {
        return value;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageUrlDef(String imageUrlDef) {
        this.imageUrlDef = imageUrlDef;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonNumber(int personNumber) {
        this.personNumber = personNumber;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
