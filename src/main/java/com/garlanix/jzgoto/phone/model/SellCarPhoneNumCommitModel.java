package com.garlanix.jzgoto.phone.model;

import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * The reply to a phone number left for selling a car; data is the clue id.
 */
public class SellCarPhoneNumCommitModel extends BaseResponse implements Serializable {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
