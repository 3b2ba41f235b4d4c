/*
 * Holds one nested order whose id, description and pay amount are strings. There are no setters,
 * so each value is null until the private fields are filled.
 */
package com.belsatec.user.model;

import java.io.Serializable;

public class NetInsurableOrderModel implements Serializable {
    /**
     * Null when the source had no order object, so callers must check getOrder() before reading
     * its fields.
     */
    private OrderBean order;

    public OrderBean getOrder() { return order; }

    public static class OrderBean implements Serializable {
        private String id;
        private String desc;
        private String pay_amount;

        public String getId() { return id; }
        public String getDesc() { return desc; }
        public String getPay_amount() { return pay_amount; }
    }
}
