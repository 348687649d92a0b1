/*
 * Holds an order's pre-payment details as public fields with no logic: goods, price, balance, pay
 * type, order status, error and remaining counts, and a nested list of payment channels the order
 * can use.
 */
package com.garlanix.jzgoto.phone.model.vinrecognition;

import java.util.List;

public  class AdvanceOrderBean {

    public  int payErrorCount;
   public  String isExistPayPassword;
   public String vip;
   public  String price;
    public   String goodsName;
    public int surplusCount;
    public   String goldBalance;
    public    int payType;
    public   int orderStatus;
    public   int min;
    public   String payFee;
    public String reason;
    public boolean success;

    public int goodsId;

    public String orderId;
    public int goodsType;

    public List<PayMode> payMode;

    /**
     * One payment channel entry, holding a platform code, a code, a name and an id.
     */
    public static class PayMode{
        public int payPlat;
        public String code;

        public String name;
        public  int id;

    }


}
