package com.belsatec.user.model;

import java.io.Serializable;

// order/getCarReport（暂无调用）
public class NetReportModel implements Serializable {
}
