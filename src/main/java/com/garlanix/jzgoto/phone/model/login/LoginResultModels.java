package com.garlanix.jzgoto.phone.model.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * Answer of the sign-in: the signed-in user's details.
 */
public class LoginResultModels extends BaseResponse {

    @SerializedName("data")
    private PersonalInfo personalInfo;

    public PersonalInfo getPersonalInfo() {
        return personalInfo;
    }

    /**
     * id and mobile have only getters, while the names and avatar path can also be changed through
     * their setters.
     */
    public static class PersonalInfo implements Serializable {
        private String id;
        private String mobile;
        private String trueName;
        private String nickName;
        private String avatorPicPath;

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTrueName() {
            return trueName;
        }

        public void setTrueName(String trueName) {
            this.trueName = trueName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatorPicPath() {
            return avatorPicPath;
        }

        public void setAvatorPicPath(String avatorPicPath) {
            this.avatorPicPath = avatorPicPath;
        }
    }
}
