/*
 * Describes one shop as delivered: contact and location strings, range and vacancy values with
 * their descriptions, start and stop times, a list of label strings and a list of cover beans.
 * There are getters only, so every value is read-only once the fields are filled, and any missing
 * field reads as null.
 */
package com.belsatec.user.model;

import java.io.Serializable;
import java.util.List;

public class NetShopListModel implements Serializable {
    private String id;
    private String shop_name;
    private String address;
    private String phone;
    /**
     * Coordinates are strings, so distance or map code must parse them. Double.parseDouble throws
     * on a null or malformed value.
     */
    private String latitude;
    private String longitude;
    private String geo_spacing;
    private String range;
    private String range_desc;
    private String vacancy;
    private String vacancy_desc;
    private String not_key;
    private String cover;
    private String start_time;
    private String stop_time;
    /**
     * Plain strings here, whereas shop_cover wraps each entry in a ShopCoverBean. Both lists are
     * null rather than empty when absent.
     */
    private List<String> lable;
    private List<ShopCoverBean> shop_cover;

    public String getId() { return id; }
    public String getShop_name() { return shop_name; }
    public String getAddress() { return address; }
    public String getPhone() { return phone; }
    public String getLatitude() { return latitude; }
    public String getLongitude() { return longitude; }
    public String getGeo_spacing() { return geo_spacing; }
    public String getRange() { return range; }
    public String getRange_desc() { return range_desc; }
    public String getVacancy() { return vacancy; }
    public String getVacancy_desc() { return vacancy_desc; }
    public String getNot_key() { return not_key; }
    public String getCover() { return cover; }
    public String getStart_time() { return start_time; }
    public String getStop_time() { return stop_time; }
    public List<String> getLable() { return lable; }
    public List<ShopCoverBean> getShop_cover() { return shop_cover; }

    /**
     * Each cover entry holds a single url string.
     */
    public static class ShopCoverBean implements Serializable {
        private String url;

        public String getUrl() { return url; }
    }
}
