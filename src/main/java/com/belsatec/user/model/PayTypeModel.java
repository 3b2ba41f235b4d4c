/*
 * Lists available pay types and wallet types as strings, alongside a UserBean with four wallet
 * balance strings. Both lists are returned as stored, and they are null when absent.
 */
package com.belsatec.user.model;

import java.io.Serializable;
import java.util.List;

public class PayTypeModel implements Serializable {
    private List<String> pay_type;
    private List<String> wallet_type;
    private UserBean user;

    public List<String> getPay_type() { return pay_type; }
    public List<String> getWallet_type() { return wallet_type; }
    public UserBean getUser() { return user; }

    /**
     * These balances are separate objects from NetUserInfoModel's wallet fields, and nothing here
     * keeps them in sync.
     */
    public static class UserBean implements Serializable {
        private String wallet;
        private String wallet_beauty;
        private String wallet_refuel;
        private String wallet_oil;

        public String getWallet() { return wallet; }
        public String getWallet_beauty() { return wallet_beauty; }
        public String getWallet_refuel() { return wallet_refuel; }
        public String getWallet_oil() { return wallet_oil; }
    }
}
