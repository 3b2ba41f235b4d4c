package com.belsatec.user.model;

import java.io.Serializable;

// announcement/detail（暂无调用）
public class NotiInfoModel implements Serializable {
}
