/*
 * Models a list of orders. Each DataBean holds flat order strings plus nested beans for a clean
 * order with its shop and project, cabinet details, a service state, a flow history, extra
 * sub-orders and one sub-order. StateBean sits inside DataBean, while the other beans sit directly
 * under NetOrdersModel and are referred to as NetOrdersModel.CleanOrderBean and so on. Every value
 * is read-only except is_show_more, the one field callers can change after the model is filled.
 */
package com.belsatec.user.model;

import java.io.Serializable;
import java.util.List;

public class NetOrdersModel implements Serializable {
    /**
     * Null, not empty, when the source had no list. The getter returns the stored list itself, so
     * check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        private String id;
        private String order_sn;
        private String desc;
        private String pay_amount;
        private String order_amount;
        private String coupon_amount;
        private String created_at;
        /**
         * Kept separately from ShopBean.not_key under the clean order. Nothing here keeps the two
         * values in step.
         */
        private String not_key;
        private String state;
        private String user_savecode;
        /**
         * Primitive, so a missing value reads as false rather than null. It is the only DataBean
         * field with a setter, which lets callers flip it on an already filled instance.
         */
        private boolean is_show_more;
        private CleanOrderBean clean_order;
        /**
         * The field is named cabinet_info but its type is KeyBean, and the getter follows the
         * field name. It is null when the order carried no such object.
         */
        private KeyBean cabinet_info;
        private StateBean service_state_fm;
        /**
         * Kept in delivery order. The model neither sorts nor deduplicates entries.
         */
        private List<FlowsBean> flows;
        /**
         * A list of SubOrderDetail entries, whereas sub_order below is a single SubOrderBean. The
         * two are separate types with different fields.
         */
        private List<SubOrderDetail> sub_extra_order;
        private SubOrderBean sub_order;

        public String getId() { return id; }
        public String getOrder_sn() { return order_sn; }
        public String getDesc() { return desc; }
        public String getPay_amount() { return pay_amount; }
        public String getOrder_amount() { return order_amount; }
        public String getCoupon_amount() { return coupon_amount; }
        public String getCreated_at() { return created_at; }
        public String getNot_key() { return not_key; }
        public String getState() { return state; }
        public String getUser_savecode() { return user_savecode; }
        public boolean isIs_show_more() { return is_show_more; }
        public void setIs_show_more(boolean is_show_more) { this.is_show_more = is_show_more; }
        public CleanOrderBean getClean_order() { return clean_order; }
        public KeyBean getCabinet_info() { return cabinet_info; }
        public StateBean getService_state_fm() { return service_state_fm; }
        public List<FlowsBean> getFlows() { return flows; }
        public List<SubOrderDetail> getSub_extra_order() { return sub_extra_order; }
        public SubOrderBean getSub_order() { return sub_order; }

        /**
         * Nested in DataBean rather than in NetOrdersModel, so its full name is
         * NetOrdersModel.DataBean.StateBean.
         */
        public static class StateBean implements Serializable {
            private String state_desc;
            /**
             * These three int flags default to 0 when absent, so a missing flag cannot be told
             * apart from an explicit 0.
             */
            private int show_savecode;
            private int show_pickcode;
            private int can_cancel;

            public String getState_desc() { return state_desc; }
            public int getShow_savecode() { return show_savecode; }
            public int getShow_pickcode() { return show_pickcode; }
            public int getCan_cancel() { return can_cancel; }
        }
    }

    /**
     * Shares its simple name with OrderStatusSaveCodeModel.CleanOrderBean, which holds only
     * orders_sn. Code that uses both needs qualified names.
     */
    public static class CleanOrderBean implements Serializable {
        private String id;
        private String project_id;
        private String plate_number;
        private String mobile;
        private String parking_space;
        private String key_space;
        private String user_code;
        /**
         * Int, so it reads as 0 when missing, the same as an explicit 0.
         */
        private int receive_status;
        /**
         * Either nested bean may be null when absent, so chains like getShop().getShop_name() need
         * a check on each step.
         */
        private ShopBean shop;
        private ShopProjectBean shop_project;

        public String getId() { return id; }
        public String getProject_id() { return project_id; }
        public String getPlate_number() { return plate_number; }
        public String getMobile() { return mobile; }
        public String getParking_space() { return parking_space; }
        public String getKey_space() { return key_space; }
        public String getUser_code() { return user_code; }
        public int getReceive_status() { return receive_status; }
        public ShopBean getShop() { return shop; }
        public ShopProjectBean getShop_project() { return shop_project; }
    }

    public static class ShopBean implements Serializable {
        private String shop_name;
        private String not_key;

        public String getShop_name() { return shop_name; }
        public String getNot_key() { return not_key; }
    }

    public static class ShopProjectBean implements Serializable {
        /**
         * Kept as a string, not a boolean, so callers compare or parse the text themselves.
         */
        private String walletable;

        public String getWalletable() { return walletable; }
    }

    public static class KeyBean implements Serializable {
        private String addr;
        private String user_pickcode;

        public String getAddr() { return addr; }
        public String getUser_pickcode() { return user_pickcode; }
    }

    /**
     * Each flow entry is just a description and a creation time. The time format is not checked
     * here.
     */
    public static class FlowsBean implements Serializable {
        private String desc;
        private String created_at;

        public String getDesc() { return desc; }
        public String getCreated_at() { return created_at; }
    }

    /**
     * Element type of DataBean.sub_extra_order. The price is a string that must be parsed before
     * any total is computed.
     */
    public static class SubOrderDetail implements Serializable {
        private String project_name;
        private String price;

        public String getProject_name() { return project_name; }
        public String getPrice() { return price; }
    }

    /**
     * Type of DataBean.sub_order. Its order_sn and pay_amount are separate from the parent order's
     * fields with the same names.
     */
    public static class SubOrderBean implements Serializable {
        private String order_sn;
        private String pay_amount;

        public String getOrder_sn() { return order_sn; }
        public String getPay_amount() { return pay_amount; }
    }
}
