package com.belsatec.user.model;

import java.io.Serializable;

// announcement/list（暂无调用）
public class NotiListModel implements Serializable {
}
