package com.belsatec.user.model;

import java.io.Serializable;

// home/getNoticeList（暂无调用）
public class NetSystemInfoModel implements Serializable {
}
