package com.belsatec.user.model;

import java.io.Serializable;

// evaluate/index（暂无调用）
public class NetEvaluateModel implements Serializable {
}
