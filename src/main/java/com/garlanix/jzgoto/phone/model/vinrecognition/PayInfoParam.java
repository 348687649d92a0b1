/*
 * Gathers the values sent with a payment request: goods id and type, amount, description, pay
 * type, vip and balance values, an order id, a VIN and a lock flag. Each field has a plain getter
 * and setter with no checks. The class implements Serializable, so every field must stay
 * serializable. All of them are primitives or Strings.
 */
package com.garlanix.jzgoto.phone.model.vinrecognition;

import java.io.Serializable;

/**
 * 支付接口的请求参数
 */

public class PayInfoParam implements Serializable{

    private int goodsId; // 商品id
    private int goodsType;// 商品类型
    /**
     * The amount is kept as a String, so it travels as text and is never parsed or rounded here.
     */
    private String payMoney;// 需要支付的总金额
    private String orederDesc; // 商品中文名称
    private int payType; // 支付方式
    private String vip;
    /**
     * balance and vip are also plain text and are not compared with payMoney anywhere in this
     * class.
     */
    private String balance;
    private String orderId;
    private String vin;
    private boolean isLock;


    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getOrederDesc() {
        return orederDesc;
    }

    public void setOrederDesc(String orederDesc) {
        this.orederDesc = orederDesc;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * The accessors follow the boolean bean convention, isLock and setLock. Bean-property tools
     * therefore see a property named lock, while the field itself is named isLock.
     */
    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }
}
