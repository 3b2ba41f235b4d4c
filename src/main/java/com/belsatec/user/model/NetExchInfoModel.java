package com.belsatec.user.model;

import java.io.Serializable;

// recharge/getQimianbao
public class NetExchInfoModel implements Serializable {
}
