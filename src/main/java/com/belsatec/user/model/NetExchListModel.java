package com.belsatec.user.model;

import java.io.Serializable;

// recharge/qmbHistory（暂无调用）
public class NetExchListModel implements Serializable {
}
