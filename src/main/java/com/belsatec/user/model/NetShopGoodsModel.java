/*
 * A flat, read-only goods record with id, name, image and integral strings. The integral is text,
 * so comparisons need parsing first.
 */
package com.belsatec.user.model;

import java.io.Serializable;

public class NetShopGoodsModel implements Serializable {
    private String id;
    private String name;
    private String image;
    private String integral;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getImage() { return image; }
    public String getIntegral() { return integral; }
}
