/*
 * A mutable shop record. Nearly every field has a setter, so instances can be filled field by
 * field in code. It holds name, address, phone and coordinate strings, range and vacancy values
 * with descriptions, a logo, a work time, a near flag and two lists.
 */
package com.belsatec.user.model;

import java.io.Serializable;
import java.util.List;

// 门店列表的本地视图数据
public class ShopListModel implements Serializable {
    private String id;
    private String name;
    private String addr;
    private String call;
    /**
     * Stored as given. Nothing here computes it from lat and lng, so it does not change when the
     * coordinates are set.
     */
    private String distant;
    /**
     * Coordinates are strings, so callers parse them, and a null or malformed value fails to
     * parse.
     */
    private String lat;
    private String lng;
    private String rang;
    private String range_desc;
    private String vacancy_cabinet;
    private String vacancy_desc;
    private String not_key;
    private String shopLogo;
    private String workTime;
    /**
     * Primitive, so it stays false until setNear(true) is called.
     */
    private boolean near;
    /**
     * types holds strings, while strings holds Object elements that callers must check and cast.
     * Both lists are null until set.
     */
    private List<String> types;
    private List<Object> strings;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddr() { return addr; }
    public void setAddr(String addr) { this.addr = addr; }
    public String getCall() { return call; }
    public void setCall(String call) { this.call = call; }
    public String getDistant() { return distant; }
    public void setDistant(String distant) { this.distant = distant; }
    public String getLat() { return lat; }
    public void setLat(String lat) { this.lat = lat; }
    public String getLng() { return lng; }
    public void setLng(String lng) { this.lng = lng; }
    public String getRang() { return rang; }
    public void setRang(String rang) { this.rang = rang; }
    public String getRange_desc() { return range_desc; }
    public void setRange_desc(String range_desc) { this.range_desc = range_desc; }
    public void setVacancy_cabinet(String vacancy_cabinet) { this.vacancy_cabinet = vacancy_cabinet; }
    public String getVacancy_desc() { return vacancy_desc; }
    public void setVacancy_desc(String vacancy_desc) { this.vacancy_desc = vacancy_desc; }
    public String getNot_key() { return not_key; }
    public void setNot_key(String not_key) { this.not_key = not_key; }
    public String getShopLogo() { return shopLogo; }
    public void setShopLogo(String shopLogo) { this.shopLogo = shopLogo; }
    public String getWorkTime() { return workTime; }
    public void setWorkTime(String workTime) { this.workTime = workTime; }
    public void setNear(boolean near) { this.near = near; }
    public List<String> getTypes() { return types; }
    /**
     * Stores the given list itself, not a copy, so later changes to the caller's list show through
     * getTypes.
     */
    public void setTypes(List<String> types) { this.types = types; }
    public List<Object> getStrings() { return strings; }
    /**
     * Stores the given list itself, not a copy, so later changes to it show through getStrings.
     */
    public void setStrings(List<Object> strings) { this.strings = strings; }
}
