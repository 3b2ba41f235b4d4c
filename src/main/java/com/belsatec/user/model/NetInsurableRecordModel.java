/*
 * Wraps a list of records, each with an id, car number and creation time as strings. getData
 * returns the stored list itself, which is null when nothing filled it.
 */
package com.belsatec.user.model;

import java.io.Serializable;
import java.util.List;

public class NetInsurableRecordModel implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        private String id;
        private String car_number;
        private String created_at;

        public String getId() { return id; }
        public String getCar_number() { return car_number; }
        public String getCreated_at() { return created_at; }
    }
}
