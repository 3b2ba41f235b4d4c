package com.belsatec.user.model;

import java.io.Serializable;

// Shop/getCity，只做本地缓存
public class NetShopCityModel implements Serializable {
}
