/*
 * Mutable bean holding order id, order serial, money, coupon money, pay time, pay type and a
 * hasKey flag, each with a plain getter and setter. Because it is Serializable, it can be put into
 * an Intent extra.
 */
package com.belsatec.user.model;

import java.io.Serializable;

// 订单下单后跳转支付页用到的信息
public class KeyOrderModel implements Serializable {
    private String orderId;
    private String orderSn;
    /**
     * The money fields are strings, and nothing here relates money to couponMoney.
     */
    private String money;
    private String couponMoney;
    private String payTime;
    private String payType;
    /**
     * Stays false until setHasKey(true) is called.
     */
    private boolean hasKey;

    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public String getOrderSn() { return orderSn; }
    public void setOrderSn(String orderSn) { this.orderSn = orderSn; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public String getCouponMoney() { return couponMoney; }
    public void setCouponMoney(String couponMoney) { this.couponMoney = couponMoney; }
    public String getPayTime() { return payTime; }
    public void setPayTime(String payTime) { this.payTime = payTime; }
    public String getPayType() { return payType; }
    public void setPayType(String payType) { this.payType = payType; }
    public boolean isHasKey() { return hasKey; }
    public void setHasKey(boolean hasKey) { this.hasKey = hasKey; }
}
