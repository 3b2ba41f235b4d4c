package com.belsatec.user.model;

import java.io.Serializable;

// obd/gps（暂无调用）
public class OBDgpsModel implements Serializable {
}
