/*
 * Option built through its constructor with id, name and an icon resource id. select is the only
 * field that can change afterwards.
 */
package com.belsatec.user.model;

// 下单页的车型选项
public class NetCarTypeModel {
    private String id;
    private String name;
    /**
     * A drawable resource id, not an image.
     */
    private int iconRes;
    private boolean select;

    public NetCarTypeModel(String id, String name, int iconRes, boolean select) {
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
        this.select = select;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public int getIconRes() { return iconRes; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
