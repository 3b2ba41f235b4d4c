/*
 * Wraps a list of brands, each with an id string and a name string.
 */
package com.belsatec.user.model;

import java.io.Serializable;
import java.util.List;

// home/getBrands: 品牌列表
public class NetBrandsModel implements Serializable {
    private List<BrandsBean> brands;

    public List<BrandsBean> getBrands() { return brands; }

    public static class BrandsBean implements Serializable {
        private String id;
        private String name;

        public String getId() { return id; }
        public String getName() { return name; }
    }
}
