/*
 * One read-only record of code, name, money and created_at, all strings.
 */
package com.belsatec.user.model;

import java.io.Serializable;

// recharge/qmbHistory
public class NetExchListModel implements Serializable {
    private String code;
    private String name;
    private String money;
    private String created_at;

    public String getCode() { return code; }
    public String getName() { return name; }
    public String getMoney() { return money; }
    public String getCreated_at() { return created_at; }
}
