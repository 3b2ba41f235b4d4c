package com.belsatec.user.model;

import java.io.Serializable;

// home/promoteInfo（暂无调用）
public class NetHomeBaosModel implements Serializable {
}
