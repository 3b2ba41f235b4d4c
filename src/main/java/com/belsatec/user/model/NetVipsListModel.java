/*
 * A read-only entry with id, two icon strings, a value string and an is_share flag. The flag is
 * primitive and reads as false when absent.
 */
package com.belsatec.user.model;

import java.io.Serializable;

public class NetVipsListModel implements Serializable {
    private String id;
    private String icon_url;
    private String simple_icon;
    private String value;
    private boolean is_share;

    public String getId() { return id; }
    public String getIcon_url() { return icon_url; }
    public String getSimple_icon() { return simple_icon; }
    public String getValue() { return value; }
    public boolean isIs_share() { return is_share; }
}
