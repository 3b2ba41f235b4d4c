/*
 * Serializable wrapper around a list of coupon entries, each with id, name and money as strings
 * and an integer is_receive flag.
 */
package com.belsatec.user.model;

import java.io.Serializable;
import java.util.List;

public class YuesYousBean implements Serializable {
    /**
     * Stays null when the input has no data, and getData returns it as is.
     */
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        private String coupon_id;
        private String coupon_name;
        private String money;
        private int is_receive;

        public String getCoupon_id() { return coupon_id; }
        public String getCoupon_name() { return coupon_name; }
        public String getMoney() { return money; }
        public int getIs_receive() { return is_receive; }
    }
}
