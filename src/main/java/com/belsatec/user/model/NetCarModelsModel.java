package com.belsatec.user.model;

import java.io.Serializable;

// home/getCarModels（暂无调用）
public class NetCarModelsModel implements Serializable {
}
