/*
 * An id and a name with a list of items; each item gives type, name, paid_info and tags as
 * strings.
 */
package com.belsatec.user.model;

import java.io.Serializable;
import java.util.List;

public class NetCarPriceModel implements Serializable {
    private String id;
    private String name;
    private List<ItemsBean> items;

    public String getId() { return id; }
    public String getName() { return name; }
    public List<ItemsBean> getItems() { return items; }

    public static class ItemsBean implements Serializable {
        /**
         * type is a string, so matching on it means comparing text.
         */
        private String type;
        private String name;
        private String paid_info;
        private String tags;

        public String getType() { return type; }
        public String getName() { return name; }
        public String getPaid_info() { return paid_info; }
        public String getTags() { return tags; }
    }
}
