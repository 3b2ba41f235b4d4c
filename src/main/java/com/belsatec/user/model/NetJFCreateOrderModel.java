package com.belsatec.user.model;

import java.io.Serializable;

// violation/createOrder（暂无调用）
public class NetJFCreateOrderModel implements Serializable {
}
