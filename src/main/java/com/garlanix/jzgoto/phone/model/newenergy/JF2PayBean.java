/*
 * Holds a payment reply in two forms, aliContent as a String and wxContent as a
 * ConfirmQueryResult, plus a long rechargePointsId.
 */
package com.garlanix.jzgoto.phone.model.newenergy;

import com.garlanix.jzgoto.phone.model.vinrecognition.ConfirmQueryResult;

import java.io.Serializable;

public class JF2PayBean implements Serializable {
    String aliContent;
    long rechargePointsId;
    /**
     * Written along with this bean when it is serialized, so ConfirmQueryResult must itself be
     * Serializable, or writing fails with NotSerializableException.
     */
    ConfirmQueryResult wxContent;

    public String getAliContent() {
        return aliContent;
    }

    public long getRechargePointsId() {
        return rechargePointsId;
    }

    public ConfirmQueryResult getWxContent() {
        return wxContent;
    }

    public void setAliContent(String aliContent) {
        this.aliContent = aliContent;
    }

    public void setRechargePointsId(long rechargePointsId) {
        this.rechargePointsId = rechargePointsId;
    }

    public void setWxContent(ConfirmQueryResult wxContent) {
        this.wxContent = wxContent;
    }
}
