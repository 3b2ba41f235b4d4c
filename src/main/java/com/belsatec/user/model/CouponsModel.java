/*
 * Wraps a list of coupons under data. Each DataBean carries id, coupon_name, type, money and
 * quota_money as strings, plus compliant_project as a list of strings.
 */
package com.belsatec.user.model;

import java.io.Serializable;
import java.util.List;

public class CouponsModel implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        private String id;
        private String coupon_name;
        private String type;
        private String money;
        private String quota_money;
        /**
         * When deserialized with Gson, a missing key leaves this null rather than empty.
         */
        private List<String> compliant_project;

        public String getId() { return id; }
        public String getCoupon_name() { return coupon_name; }
        public String getType() { return type; }
        public String getMoney() { return money; }
        public String getQuota_money() { return quota_money; }
        public List<String> getCompliant_project() { return compliant_project; }
    }
}
