/*
 * A minimal id and name pair, both strings, exposed read-only.
 */
package com.belsatec.user.model;

import java.io.Serializable;

public class NetVipsHeadModel implements Serializable {
    private String id;
    private String name;

    public String getId() { return id; }
    public String getName() { return name; }
}
