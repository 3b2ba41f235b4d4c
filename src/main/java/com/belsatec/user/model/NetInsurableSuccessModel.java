/*
 * Holds an id and two independent lists. ItemsBean entries carry only a name, and QuotasBean
 * entries carry brand id, name and amount strings. Both lists stay null unless filled.
 */
package com.belsatec.user.model;

import java.io.Serializable;
import java.util.List;

public class NetInsurableSuccessModel implements Serializable {
    private String id;
    private List<ItemsBean> items;
    private List<QuotasBean> quotas;

    public String getId() { return id; }
    public List<ItemsBean> getItems() { return items; }
    public List<QuotasBean> getQuotas() { return quotas; }

    public static class ItemsBean implements Serializable {
        private String name;

        public String getName() { return name; }
    }

    /**
     * Not the same type as NetInsurablePayModel.QuotasBean despite the shared simple name, so
     * imports must pick the right outer class.
     */
    public static class QuotasBean implements Serializable {
        private String brand_id;
        private String brand_name;
        private String brand_amount;

        public String getBrand_id() { return brand_id; }
        public String getBrand_name() { return brand_name; }
        public String getBrand_amount() { return brand_amount; }
    }
}
