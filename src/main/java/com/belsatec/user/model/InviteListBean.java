/*
 * Carries three amount strings (withdraw, withdrawing and pending) and two lists of related users,
 * parent and grand, which share the UserBean shape.
 */
package com.belsatec.user.model;

import java.io.Serializable;
import java.util.List;

public class InviteListBean implements Serializable {
    private String withdraw_amount;
    private String withdrawing_amount;
    private String pending_amount;
    /**
     * The parent and grand lists are kept separate, and nothing here merges them or checks for
     * overlap.
     */
    private List<UserBean> user_relation_parent;
    private List<UserBean> user_relation_grand;

    public String getWithdraw_amount() { return withdraw_amount; }
    public String getWithdrawing_amount() { return withdrawing_amount; }
    public String getPending_amount() { return pending_amount; }
    public List<UserBean> getUser_relation_parent() { return user_relation_parent; }
    public List<UserBean> getUser_relation_grand() { return user_relation_grand; }

    /**
     * Used by both relation lists: nickname, avatar and created_at strings.
     */
    public static class UserBean implements Serializable {
        private String nickname;
        private String avatar;
        private String created_at;

        public String getNickname() { return nickname; }
        public String getAvatar() { return avatar; }
        public String getCreated_at() { return created_at; }
    }
}
