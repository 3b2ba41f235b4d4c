/*
 * Groups several sections into one read-only object: city and current weather text, the
 * luxury_car_rental and used_car strings, and four lists for announcements, activities, banners
 * and coupons. Each list uses its own nested bean. ActivityBean nests a further list of
 * ContentBean entries, so activity data has two levels of lists.
 */
package com.belsatec.user.model;

import java.io.Serializable;
import java.util.List;

public class NetHomeInfoModel implements Serializable {
    private String city;
    private String now_weather;
    private String luxury_car_rental;
    private String used_car;
    /**
     * Each announcement carries only an id.
     */
    private List<NoticeBean> announcement;
    private List<ActivityBean> activity;
    private List<BannerBean> banner;
    private List<CouponBean> coupon;

    public String getCity() { return city; }
    public String getNow_weather() { return now_weather; }
    public String getLuxury_car_rental() { return luxury_car_rental; }
    public String getUsed_car() { return used_car; }
    public List<NoticeBean> getAnnouncement() { return announcement; }
    public List<ActivityBean> getActivity() { return activity; }
    public List<BannerBean> getBanner() { return banner; }
    public List<CouponBean> getCoupon() { return coupon; }

    public static class NoticeBean implements Serializable {
        private String id;

        public String getId() { return id; }
    }

    public static class ActivityBean implements Serializable {
        private String icon;
        private String title;
        /**
         * Each activity holds its own list of ContentBean items, so callers walk two levels to
         * reach one entry.
         */
        private List<ContentBean> content;

        public String getIcon() { return icon; }
        public String getTitle() { return title; }
        public List<ContentBean> getContent() { return content; }

        /**
         * Entry with id, home_icon, title, info and value, all strings.
         */
        public static class ContentBean implements Serializable {
            private String id;
            private String home_icon;
            private String title;
            private String info;
            private String value;

            public String getId() { return id; }
            public String getHome_icon() { return home_icon; }
            public String getTitle() { return title; }
            public String getInfo() { return info; }
            public String getValue() { return value; }
        }
    }

    public static class BannerBean implements Serializable {
        private String image_url;
        /**
         * status is a raw string that nothing here interprets.
         */
        private String status;
        /**
         * item_id is stored apart from image_url; connecting a banner to an item is left to
         * callers.
         */
        private String item_id;

        public String getImage_url() { return image_url; }
        public String getStatus() { return status; }
        public String getItem_id() { return item_id; }
    }

    /**
     * Holds only a name and an amount per coupon, fewer fields than CouponsModel.DataBean.
     */
    public static class CouponBean implements Serializable {
        private String coupon_name;
        private String money;

        public String getCoupon_name() { return coupon_name; }
        public String getMoney() { return money; }
    }
}
