package com.garlanix.jzgoto.phone.updateapp;

import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * The latest version on offer.
 */
public class UpdateApp extends BaseResponse implements Serializable {

    private int VersionLastNewCode;

    public int getVersionLastNewCode() {
        return VersionLastNewCode;
    }

    public void setVersionLastNewCode(int VersionLastNewCode) {
        this.VersionLastNewCode = VersionLastNewCode;
    }
}
