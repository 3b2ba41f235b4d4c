/*
 * One read-only pair of id and name strings.
 */
package com.belsatec.user.model;

import java.io.Serializable;

// home/getCarModels: 某品牌的车型
public class NetCarModelsModel implements Serializable {
    private String id;
    private String name;

    public String getId() { return id; }
    public String getName() { return name; }
}
