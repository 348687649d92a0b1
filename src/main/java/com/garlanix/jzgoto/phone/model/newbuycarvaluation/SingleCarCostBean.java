/*
 * Wraps a cost response: a message, an int status and a list of OldCarCostBean rows. The list
 * starts empty, so the getter returns non-null until the setter is given null.
 */
package com.garlanix.jzgoto.phone.model.newbuycarvaluation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SingleCarCostBean implements Serializable {

    private String msg;
    private int status;
    private List<OldCarCostBean> OldCarCost = new ArrayList<>();

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public List<OldCarCostBean> getOldCarCost() {
        return OldCarCost;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setOldCarCost(List<OldCarCostBean> oldCarCost) {
        OldCarCost = oldCarCost;
    }
}
