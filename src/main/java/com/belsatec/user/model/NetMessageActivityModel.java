package com.belsatec.user.model;

import java.io.Serializable;

// home/getActivities（暂无调用）
public class NetMessageActivityModel implements Serializable {
}
