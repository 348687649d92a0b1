/*
 * Adds one int, data, to ConfigSelectEvent with plain accessors; data reads 0 until setData runs.
 */
package com.garlanix.jzgoto.phone.model.valuation;

import lib.core.base.event.ConfigSelectEvent;

public class ValuationPermissionBean extends ConfigSelectEvent {
    int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
