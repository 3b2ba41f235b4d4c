/*
 * Combines three independent parts: a SaveCodeBean holding one savecode string, a CleanOrderBean
 * holding an orders_sn string, and a list of cabinet entries with an address and coordinates. Any
 * part can be null when absent, so each getter's result needs its own check.
 */
package com.belsatec.user.model;

import java.io.Serializable;
import java.util.List;

public class OrderStatusSaveCodeModel implements Serializable {
    private SaveCodeBean save_code;
    private CleanOrderBean clean_order;
    /**
     * Null, not empty, when no entries were supplied. The getter returns the stored list itself.
     */
    private List<AvailableKeybinetBean> available_keybinet;

    public SaveCodeBean getSave_code() { return save_code; }
    public CleanOrderBean getClean_order() { return clean_order; }
    public List<AvailableKeybinetBean> getAvailable_keybinet() { return available_keybinet; }

    public static class SaveCodeBean implements Serializable {
        private String savecode;

        public String getSavecode() { return savecode; }
    }

    /**
     * A different class from NetOrdersModel.CleanOrderBean, with only orders_sn. Qualify the name
     * when both are in use.
     */
    public static class CleanOrderBean implements Serializable {
        private String orders_sn;

        public String getOrders_sn() { return orders_sn; }
    }

    public static class AvailableKeybinetBean implements Serializable {
        private String addr;
        /**
         * Coordinates stay strings, so map or distance code must parse them and handle null or
         * malformed text.
         */
        private String latitude;
        private String longitude;

        public String getAddr() { return addr; }
        public String getLatitude() { return latitude; }
        public String getLongitude() { return longitude; }
    }
}
