/*
 * Carries one response holding a success flag, a message, a numeric status and a list of
 * DealerInfoBean rows, read and written through plain accessors.
 */
package com.garlanix.jzgoto.phone.model.newbuycarvaluation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewCarOfferBean implements Serializable {

    private boolean success;
    private String msg;
    private int status;
    /**
     * Starts as an empty list, so getDealerInfo returns non-null until setDealerInfo is passed
     * null; the getter hands back the stored list itself.
     */
    private List<DealerInfoBean> DealerInfo = new ArrayList<>();

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public List<DealerInfoBean> getDealerInfo() {
        return DealerInfo;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDealerInfo(List<DealerInfoBean> dealerInfo) {
        DealerInfo = dealerInfo;
    }
}
