package com.belsatec.user.model;

import java.io.Serializable;

// obd/testingResult（暂无调用）
public class ObdTextSuccessModel implements Serializable {
}
