/*
 * Holds a list of wallet entries, each with a description, amount and creation time. Alongside it
 * sits one CountBean with pay and income strings.
 */
package com.belsatec.user.model;

import java.io.Serializable;
import java.util.List;

public class NetWalletRecordModel implements Serializable {
    /**
     * Null, not empty, when there were no entries. The getter returns the stored list itself.
     */
    private List<ListBean> list;
    private CountBean count;

    public List<ListBean> getList() { return list; }
    public CountBean getCount() { return count; }

    public static class ListBean implements Serializable {
        private String desc;
        private String amount;
        private String created_at;

        public String getDesc() { return desc; }
        public String getAmount() { return amount; }
        public String getCreated_at() { return created_at; }
    }

    /**
     * Both values are stored as given, and nothing here derives them from the list. A sum over
     * ListBean amounts can therefore differ from them.
     */
    public static class CountBean implements Serializable {
        private String pay;
        private String income;

        public String getPay() { return pay; }
        public String getIncome() { return income; }
    }
}
