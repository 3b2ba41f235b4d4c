package com.belsatec.user.model;

import java.io.Serializable;

// oil/getCharge（暂无调用）
public class OilRecordModel implements Serializable {
}
