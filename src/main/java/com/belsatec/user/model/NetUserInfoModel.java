/*
 * Holds the user profile: contact and avatar strings, several wallet balances and an integral
 * value, card and car image strings, a coupon flag, and a car list, coupon list and VIP bean. Most
 * flat fields have setters, so a filled profile can be edited in place. premium and the three
 * nested values have getters only, and the getters return the stored objects themselves.
 */
package com.belsatec.user.model;

import java.io.Serializable;
import java.util.List;

public class NetUserInfoModel implements Serializable {
    private String nickname;
    private String mobile;
    private String avatar;
    /**
     * Wallet values are strings, so totals or comparisons need parsing. Nothing here keeps
     * wallet_total consistent with the other wallet fields.
     */
    private String wallet;
    private String wallet_total;
    private String integral;
    private String card_id;
    private String car_face_img;
    private String car_reverse_img;
    private String carName;
    /**
     * Primitive, so it reads as false when absent. It is stored separately from get_coupons, and
     * nothing here keeps the two in step.
     */
    private boolean hasCoupons;
    private String premium;
    private String wallet_refuel;
    private String wallet_beauty;
    private String wallet_oil;
    /**
     * Null, not empty, when the user has no car entries in the source.
     */
    private List<UserCarBean> user_car;
    /**
     * The element type is Object, so callers must check and cast each entry before use.
     */
    private List<Object> get_coupons;
    /**
     * Null when the profile carried no vip object. Only its id is modelled.
     */
    private VipBean vip;

    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getWallet() { return wallet; }
    public void setWallet(String wallet) { this.wallet = wallet; }
    public String getWallet_total() { return wallet_total; }
    public void setWallet_total(String wallet_total) { this.wallet_total = wallet_total; }
    public String getIntegral() { return integral; }
    public void setIntegral(String integral) { this.integral = integral; }
    public String getCard_id() { return card_id; }
    public void setCard_id(String card_id) { this.card_id = card_id; }
    public String getCar_face_img() { return car_face_img; }
    public void setCar_face_img(String car_face_img) { this.car_face_img = car_face_img; }
    public String getCar_reverse_img() { return car_reverse_img; }
    public void setCar_reverse_img(String car_reverse_img) { this.car_reverse_img = car_reverse_img; }
    public String getCarName() { return carName; }
    public void setCarName(String carName) { this.carName = carName; }
    public boolean isHasCoupons() { return hasCoupons; }
    public void setHasCoupons(boolean hasCoupons) { this.hasCoupons = hasCoupons; }
    public String getPremium() { return premium; }
    public String getWallet_refuel() { return wallet_refuel; }
    public void setWallet_refuel(String wallet_refuel) { this.wallet_refuel = wallet_refuel; }
    public String getWallet_beauty() { return wallet_beauty; }
    public void setWallet_beauty(String wallet_beauty) { this.wallet_beauty = wallet_beauty; }
    public String getWallet_oil() { return wallet_oil; }
    public void setWallet_oil(String wallet_oil) { this.wallet_oil = wallet_oil; }
    public List<UserCarBean> getUser_car() { return user_car; }
    public List<Object> getGet_coupons() { return get_coupons; }
    public VipBean getVip() { return vip; }

    /**
     * Each car entry holds only a car number string.
     */
    public static class UserCarBean implements Serializable {
        private String car_number;

        public String getCar_number() { return car_number; }
    }

    public static class VipBean implements Serializable {
        private String id;

        public String getId() { return id; }
    }
}
