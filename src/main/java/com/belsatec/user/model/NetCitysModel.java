package com.belsatec.user.model;

import java.io.Serializable;

// home/getCities，只做本地缓存
public class NetCitysModel implements Serializable {
}
