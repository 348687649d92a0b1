package com.garlanix.jzgoto.phone.updateapp;

import app.network.http.BaseResponse;

/**
 * The server's latest app version: its code, name, what is new and where the package is.
 */
public class UpdateApp extends BaseResponse {

    /**
     * Compared with the installed versionCode; an update is offered only when this is greater.
     */
    private int versionLastNewCode;
    private String versionLastNewName;
    private String updateContent;
    /**
     * When this is null, no update is offered, even with a greater code.
     */
    private String downloadUrl;

    public int getVersionLastNewCode() {
        return versionLastNewCode;
    }

    public String getVersionLastNewName() {
        return versionLastNewName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
