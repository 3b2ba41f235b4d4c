/*
 * Holds one province name with a list of cities, each city carrying its own list of districts.
 * Together they form a three-level tree of name strings.
 */
package com.belsatec.user.model;

import java.io.Serializable;
import java.util.List;

public class NetShopCityModel2 implements Serializable {
    private String province;
    private List<CityBean> city;

    public String getProvince() { return province; }
    public List<CityBean> getCity() { return city; }

    public static class CityBean implements Serializable {
        private String city_name;
        /**
         * Lists at either level can be null when absent, so walking the tree needs a check at both
         * the city and district levels.
         */
        private List<DistrictListBean> district_list;

        public String getCity_name() { return city_name; }
        public List<DistrictListBean> getDistrict_list() { return district_list; }

        public static class DistrictListBean implements Serializable {
            private String district_name;

            public String getDistrict_name() { return district_name; }
        }
    }
}
