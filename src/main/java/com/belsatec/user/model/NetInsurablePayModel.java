/*
 * Holds a record of flat string fields plus a list of QuotasBean entries. Each entry pairs
 * deductible and amount strings with one nested ItemBean that carries a name. There are only
 * getters, so numeric-looking strings must be parsed by callers.
 */
package com.belsatec.user.model;

import java.io.Serializable;
import java.util.List;

public class NetInsurablePayModel implements Serializable {
    private String id;
    private String brand_id;
    private String brand_name;
    private String brand_amount;
    private String car_number;
    private String commere_times;
    private String force_times;
    private String discount;
    private String start_time;
    /**
     * Null, not empty, when absent, because nothing initialises it. The getter hands back the
     * stored list itself, not a copy.
     */
    private List<QuotasBean> quotas;

    public String getId() { return id; }
    public String getBrand_id() { return brand_id; }
    public String getBrand_name() { return brand_name; }
    public String getBrand_amount() { return brand_amount; }
    public String getCar_number() { return car_number; }
    public String getCommere_times() { return commere_times; }
    public String getForce_times() { return force_times; }
    public String getDiscount() { return discount; }
    public String getStart_time() { return start_time; }
    public List<QuotasBean> getQuotas() { return quotas; }

    public static class QuotasBean implements Serializable {
        private String p;
        private String deductible;
        private String amount;
        /**
         * Each quota owns its own ItemBean. A missing item reads as null, so getItem().getName()
         * needs a null check first.
         */
        private ItemBean item;

        public String getP() { return p; }
        public String getDeductible() { return deductible; }
        public String getAmount() { return amount; }
        public ItemBean getItem() { return item; }

        /**
         * Also Serializable, because Java serialization of the outer object throws
         * NotSerializableException if any referenced non-transient object is not serializable.
         */
        public static class ItemBean implements Serializable {
            private String name;

            public String getName() { return name; }
        }
    }
}
