/*
 * Read-only holder for a summary of count, fen and money strings, plus a list of entries that each
 * carry date, area, act, fen and money.
 */
package com.belsatec.user.model;

import java.io.Serializable;
import java.util.List;

// violation/query
public class CarInfoWzModel implements Serializable {
    /**
     * The numbers arrive as strings, so callers parse them before doing arithmetic.
     */
    private String count;
    private String fen;
    private String money;
    private List<ListBean> list;

    public String getCount() { return count; }
    public String getFen() { return fen; }
    public String getMoney() { return money; }
    public List<ListBean> getList() { return list; }

    /**
     * Each entry carries its own fen and money; nothing here sums them into the outer fields.
     */
    public static class ListBean implements Serializable {
        private String date;
        private String area;
        private String act;
        private String fen;
        private String money;

        public String getDate() { return date; }
        public String getArea() { return area; }
        public String getAct() { return act; }
        public String getFen() { return fen; }
        public String getMoney() { return money; }
    }
}
