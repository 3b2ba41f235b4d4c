/*
 * A read-only order result with two ids, an order number, description, pay amount, creation time
 * and not_key, all strings.
 */
package com.belsatec.user.model;

import java.io.Serializable;

// 下单结果（预约、充值、开通会员等）
public class NetVipOrderModel implements Serializable {
    private String id;
    /**
     * A distinct field from id, and the two may hold different values. Pick the one the following
     * request actually expects.
     */
    private String orders_id;
    private String orders_sn;
    private String desc;
    private String pay_amount;
    private String created_at;
    private String not_key;

    public String getId() { return id; }
    public String getOrders_id() { return orders_id; }
    public String getOrders_sn() { return orders_sn; }
    public String getDesc() { return desc; }
    public String getPay_amount() { return pay_amount; }
    public String getCreated_at() { return created_at; }
    public String getNot_key() { return not_key; }
}
