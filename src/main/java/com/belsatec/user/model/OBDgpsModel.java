/*
 * A read-only pair of an address string and a time string. Neither is parsed or validated here.
 */
package com.belsatec.user.model;

import java.io.Serializable;

// obd/gps
public class OBDgpsModel implements Serializable {
    private String address;
    private String time;

    public String getAddress() { return address; }
    public String getTime() { return time; }
}
