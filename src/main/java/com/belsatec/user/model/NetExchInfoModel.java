package com.belsatec.user.model;

import java.io.Serializable;

// recharge/getQimianbao
public class NetExchInfoModel implements Serializable {
    private String name;
    private String money;

    public String getName() { return name; }
    public String getMoney() { return money; }
}
