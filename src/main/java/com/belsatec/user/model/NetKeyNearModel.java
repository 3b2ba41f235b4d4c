package com.belsatec.user.model;

import java.io.Serializable;

// keycabinet/index（暂无调用）
public class NetKeyNearModel implements Serializable {
}
