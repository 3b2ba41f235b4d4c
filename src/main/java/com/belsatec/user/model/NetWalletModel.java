/*
 * A read-only wallet option with id, value, discount_quota and icon_url strings. Numeric values
 * stay as text and must be parsed by callers.
 */
package com.belsatec.user.model;

import java.io.Serializable;

public class NetWalletModel implements Serializable {
    private String id;
    private String value;
    private String discount_quota;
    private String icon_url;

    public String getId() { return id; }
    public String getValue() { return value; }
    public String getDiscount_quota() { return discount_quota; }
    public String getIcon_url() { return icon_url; }
}
