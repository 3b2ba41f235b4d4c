package com.belsatec.user.model;

import java.io.Serializable;

// obd/voltage（暂无调用）
public class VoltageModel implements Serializable {
}
