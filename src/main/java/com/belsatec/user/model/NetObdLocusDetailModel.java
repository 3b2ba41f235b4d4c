package com.belsatec.user.model;

import java.io.Serializable;

// obd/getTrip（暂无调用）
public class NetObdLocusDetailModel implements Serializable {
}
