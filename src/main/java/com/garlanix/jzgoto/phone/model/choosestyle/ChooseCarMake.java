package com.garlanix.jzgoto.phone.model.choosestyle;

import java.io.Serializable;

/**
 * Answer of the make list request: status, message and the make list in data.
 */
public class ChooseCarMake implements Serializable {
    private int status;
    private String msg;
    /**
     * data starts as an empty result rather than null, so getData gives a usable object; status
     * and msg have no default.
     */
    private ChooseStyleMakeResult data = new ChooseStyleMakeResult();

    public ChooseStyleMakeResult getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
