/*
 * Gathers service data: a flat goods list, grouped moreGoods whose children reuse GoodsBean, a
 * list of TicksBean entries and one TimeStepBean of date and time strings. GoodsBean carries a
 * settable select flag, and MoreGoodsBean is fully settable. Callers can therefore mark selections
 * and rebuild groups after the model is filled, and those changes touch the same objects the lists
 * hold.
 */
package com.belsatec.user.model;

import java.io.Serializable;
import java.util.List;

public class NetShopServicesModel implements Serializable {
    private List<GoodsBean> goods;
    private List<MoreGoodsBean> moreGoods;
    private List<TicksBean> ticks;
    /**
     * A single object rather than a list, and null when the source had none.
     */
    private TimeStepBean timeStep;

    public List<GoodsBean> getGoods() { return goods; }
    public List<MoreGoodsBean> getMoreGoods() { return moreGoods; }
    public List<TicksBean> getTicks() { return ticks; }
    public TimeStepBean getTimeStep() { return timeStep; }

    /**
     * Every field has a setter, so groups can be built or edited in code as well as filled from
     * data.
     */
    public static class MoreGoodsBean implements Serializable {
        private String id;
        private String name;
        /**
         * Reuses GoodsBean, so a child has the same fields and select flag as a top-level goods
         * entry. Marking one does not mark any other instance.
         */
        private List<GoodsBean> children;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public List<GoodsBean> getChildren() { return children; }
        public void setChildren(List<GoodsBean> children) { this.children = children; }
    }

    public static class GoodsBean implements Serializable {
        private String car_id;
        private String project_id;
        private String project_name;
        private String shop_price;
        private String walletable;
        /**
         * An int that reads as 0 when absent.
         */
        private int work_time;
        /**
         * Primitive, so it starts false for every filled item. Unlike the other GoodsBean fields,
         * it has a setter.
         */
        private boolean select;

        public String getCar_id() { return car_id; }
        public String getProject_id() { return project_id; }
        public String getProject_name() { return project_name; }
        public String getShop_price() { return shop_price; }
        public String getWalletable() { return walletable; }
        public int getWork_time() { return work_time; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }

    public static class TicksBean implements Serializable {
        private String id;
        private String coupon_name;
        private String type;
        private String money;
        private String usable;
        private String project_type;
        /**
         * A list of strings. Nothing here matches them against any GoodsBean project_id, so
         * callers do that themselves.
         */
        private List<String> compliant_project;

        public String getId() { return id; }
        public String getCoupon_name() { return coupon_name; }
        public String getType() { return type; }
        public String getMoney() { return money; }
        public String getUsable() { return usable; }
        public String getProject_type() { return project_type; }
        public List<String> getCompliant_project() { return compliant_project; }
    }

    /**
     * Dates and times are two separate lists. Nothing here ties an index in one to the same index
     * in the other, or checks that their lengths match.
     */
    public static class TimeStepBean implements Serializable {
        private List<String> date;
        private List<String> time;

        public List<String> getDate() { return date; }
        public List<String> getTime() { return time; }
    }
}
