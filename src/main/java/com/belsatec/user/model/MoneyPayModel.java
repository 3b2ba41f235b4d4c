/*
 * Mutable holder for one recharge option: id, money, total, icon_url and a select flag.
 */
package com.belsatec.user.model;

import java.io.Serializable;

// 充值套餐的本地视图数据
public class MoneyPayModel implements Serializable {
    private String id;
    private String money;
    private String total;
    private String icon_url;
    /**
     * False until setSelect(true) is called. Single choice is not enforced here, so callers clear
     * the other items themselves.
     */
    private boolean select;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public String getTotal() { return total; }
    public void setTotal(String total) { this.total = total; }
    public void setIcon_url(String icon_url) { this.icon_url = icon_url; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
