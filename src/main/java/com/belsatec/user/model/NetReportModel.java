/*
 * Holds one report: car number, check time and suggestion strings, plus a list of ItemBean entries
 * that each pair a name with a result.
 */
package com.belsatec.user.model;

import java.io.Serializable;
import java.util.List;

// order/getCarReport
public class NetReportModel implements Serializable {
    private String car_number;
    private String check_time;
    private String suggest;
    /**
     * Null, not empty, when no items came back. The getter returns the stored list itself.
     */
    private List<ItemBean> items;

    public String getCar_number() { return car_number; }
    public String getCheck_time() { return check_time; }
    public String getSuggest() { return suggest; }
    public List<ItemBean> getItems() { return items; }

    /**
     * The result is free text, and no set of allowed values is enforced here.
     */
    public static class ItemBean implements Serializable {
        private String name;
        private String result;

        public String getName() { return name; }
        public String getResult() { return result; }
    }
}
