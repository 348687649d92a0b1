/*
 * Carries the result of confirming a payment order: order, merchant and trade identifiers, order
 * and pay status codes, and the values needed to go on with payment, such as an Alipay body, a
 * prepay id, partner and app ids, a sign, a timestamp and a QR code. Each private field is read
 * through a plain getter and written through a plain setter. No accessor checks input, applies a
 * default or derives a value. An unset String therefore reads as null and an unset int reads as
 * zero.
 */
package com.garlanix.jzgoto.phone.model.vinrecognition;

public class ConfirmQueryResult {

    private String alipayBody;
    private String appId;
    private String extendField;
    private String mchOrderId;
    /**
     * min, payErrorCount and the two status codes are plain ints, and no range is enforced on them
     * here.
     */
    private int min;
    private String orderId;
    private int orderStatus;
    private String partnerId;
    private int payErrorCount;
    private int payStatus;
    private String prepayId;
    /**
     * Unlike the other fields, qrCode and reason are public. Callers can read or write them
     * directly as well as through getQrCode, getReason and their setters, and both routes touch
     * the same field.
     */
    public String qrCode;
    private String randomField;
    public String reason;
    private String sign;
    private String timestamp;
    private String tradeId;

    /**
     * Every getter returns the stored value as it is, with no copy or conversion.
     */
    public String getAlipayBody() {
        return alipayBody;
    }

    public String getAppId() {
        return appId;
    }

    public String getExtendField() {
        return extendField;
    }

    public String getMchOrderId() {
        return mchOrderId;
    }

    public int getMin() {
        return min;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public int getPayErrorCount() {
        return payErrorCount;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getRandomField() {
        return randomField;
    }

    public String getReason() {
        return reason;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTradeId() {
        return tradeId;
    }

    /**
     * Every setter stores its argument exactly as given, so null and empty strings are kept
     * unchanged and later returned by the matching getter.
     */
    public void setAlipayBody(String alipayBody) {
        this.alipayBody = alipayBody;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setExtendField(String extendField) {
        this.extendField = extendField;
    }

    public void setMchOrderId(String mchOrderId) {
        this.mchOrderId = mchOrderId;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPayErrorCount(int payErrorCount) {
        this.payErrorCount = payErrorCount;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setRandomField(String randomField) {
        this.randomField = randomField;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }
}
