package com.belsatec.user.model;

import java.io.Serializable;

// home/oilPackage（暂无调用）
public class HomeOlilRechargeModel implements Serializable {
}
