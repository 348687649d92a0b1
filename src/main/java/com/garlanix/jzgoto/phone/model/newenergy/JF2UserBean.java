/*
 * Mutable, serializable holder of a user's remaining and used point counts and a total recharge
 * amount.
 */
package com.garlanix.jzgoto.phone.model.newenergy;

import java.io.Serializable;
import java.math.BigDecimal;

public class JF2UserBean extends JFBaseBean implements Serializable {
    int restPoints;
    /**
     * BigDecimal that is null until set, while the two int fields start at 0; compare amounts with
     * compareTo, because equals also checks scale.
     */
    BigDecimal totalRechargeAmount;
    int usePoints;
    public int getRestPoints() {
        return restPoints;
    }

    public BigDecimal getTotalRechargeAmount() {
        return totalRechargeAmount;
    }

    public int getUsePoints() {
        return usePoints;
    }

    public void setRestPoints(int restPoints) {
        this.restPoints = restPoints;
    }

    public void setTotalRechargeAmount(BigDecimal totalRechargeAmount) {
        this.totalRechargeAmount = totalRechargeAmount;
    }

    public void setUsePoints(int usePoints) {
        this.usePoints = usePoints;
    }
}
