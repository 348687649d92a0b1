/*
 * Serializable base for results that holds a success flag, a numeric status and a message;
 * subclasses decide how the payload is stored and rendered as text.
 */
package com.garlanix.jzgoto.phone.model;

import java.io.Serializable;

public abstract class BaseResultModels implements Serializable {
    /**
     * Fixed so that serialized instances stay compatible after recompiling.
     */
    private static final long serialVersionUID = 1L;

    public static final int SUCCESS = 100;

    private boolean success;

    private int status;

    private String msg;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public abstract void setResult(Object result);

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public abstract String toResultString();
}
