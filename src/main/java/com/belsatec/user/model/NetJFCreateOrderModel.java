/*
 * A flat, read-only result of id, description and pay amount strings. The same three fields sit
 * one level deeper in NetInsurableOrderModel.OrderBean.
 */
package com.belsatec.user.model;

import java.io.Serializable;

// violation/createOrder
public class NetJFCreateOrderModel implements Serializable {
    private String id;
    private String desc;
    private String pay_amount;

    public String getId() { return id; }
    public String getDesc() { return desc; }
    public String getPay_amount() { return pay_amount; }
}
