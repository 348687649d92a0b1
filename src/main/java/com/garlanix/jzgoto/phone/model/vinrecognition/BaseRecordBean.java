package com.garlanix.jzgoto.phone.model.vinrecognition;

import java.util.List;
import java.io.Serializable;

/**
 * The user's VIN query orders.
 */
public class BaseRecordBean implements Serializable {

    /**
     * Null until setList is called; no default list is created here.
     */
    private List<VinRecordBean> list;

    public List<VinRecordBean> getList() {
        return list;
    }

    public void setList(List<VinRecordBean> list) {
        this.list = list;
    }

    /**
     * One VIN query order row; checked is a per-row selection flag kept beside the order fields
     * and serialized with them.
     */
    public static class VinRecordBean implements Serializable {
        public String orderId;
        public String orderPrice;
        public String vin;
        public int orderStatus;
        public int payStatus;
        public String updateTime;
        private boolean checked;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

    }
}
