package com.belsatec.user.model;

import java.io.Serializable;

// violation/query（暂无调用）
public class CarInfoWzModel implements Serializable {
}
