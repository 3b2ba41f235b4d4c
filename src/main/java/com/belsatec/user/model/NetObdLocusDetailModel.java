/*
 * Holds a list of trips. Each trip has start and end times, a mileage and start and end addresses,
 * all kept as strings.
 */
package com.belsatec.user.model;

import java.io.Serializable;
import java.util.List;

// obd/getTrip
public class NetObdLocusDetailModel implements Serializable {
    /**
     * Null, not empty, when no trips were supplied, so callers must check it before iterating.
     */
    private List<TripBean> trips;

    public List<TripBean> getTrips() { return trips; }

    public static class TripBean implements Serializable {
        private String start_time;
        private String end_time;
        /**
         * Mileage is text, so summing trips needs parsing first. Double.parseDouble throws on null
         * or non-numeric values.
         */
        private String mileage;
        private String start_addr;
        private String end_addr;

        public String getStart_time() { return start_time; }
        public String getEnd_time() { return end_time; }
        public String getMileage() { return mileage; }
        public String getStart_addr() { return start_addr; }
        public String getEnd_addr() { return end_addr; }
    }
}
