package com.garlanix.jzgoto.phone.model.settings;

import java.io.Serializable;

/**
 * The signed-in user's details.
 */
public class UserInfoResultModels implements Serializable {

    private String NickName;

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }
}
