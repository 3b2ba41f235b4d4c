package com.belsatec.user.model;

import java.io.Serializable;

// home/getBrands（暂无调用）
public class NetBrandsModel implements Serializable {
}
