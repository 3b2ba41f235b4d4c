/*
 * Serializable model holding a token string, an isFirst flag kept as a string, and a nested
 * UserInfoBean with profile fields. No field has a setter or constructor argument, so values can
 * only arrive through reflection-based population such as deserialization.
 */
package com.belsatec.user.model;

import java.io.Serializable;

public class UseInfoModel implements Serializable {
    private String token;
    private String isFirst;
    private UserInfoBean userInfo;

    public String getToken() { return token; }
    public String getIsFirst() { return isFirst; }
    public UserInfoBean getUserInfo() { return userInfo; }

    /**
     * Static nested and Serializable, so it serializes along with the outer model. All eight
     * fields are strings, wallet and integral included, so callers parse any numbers themselves.
     */
    public static class UserInfoBean implements Serializable {
        private String avatar;
        private String mobile;
        private String nickname;
        private String wallet;
        private String integral;
        private String card_id;
        private String car_face_img;
        private String car_reverse_img;

        public String getAvatar() { return avatar; }
        public String getMobile() { return mobile; }
        public String getNickname() { return nickname; }
        public String getWallet() { return wallet; }
        public String getIntegral() { return integral; }
        public String getCard_id() { return card_id; }
        public String getCar_face_img() { return car_face_img; }
        public String getCar_reverse_img() { return car_reverse_img; }
    }
}
