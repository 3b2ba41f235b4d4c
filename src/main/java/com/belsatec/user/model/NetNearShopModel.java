package com.belsatec.user.model;

import java.io.Serializable;

// home/getShops（暂无调用）
public class NetNearShopModel implements Serializable {
}
