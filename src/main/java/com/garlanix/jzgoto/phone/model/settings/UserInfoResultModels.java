package com.garlanix.jzgoto.phone.model.settings;

import java.io.Serializable;

/**
 * The signed-in user's details as the server keeps them (data of the user-info answer).
 */
public class UserInfoResultModels implements Serializable {
    /**
     * There are only getters, so the details are read-only once filled; sex and age are kept as
     * text and are not checked or converted here.
     */
    private String id;
    private String mobile;
    private String nickName;
    private String trueName;
    private String sex;
    private String age;
    private String address;

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getAddress() {
        return address;
    }
}
