package com.belsatec.user.model;

import java.io.Serializable;

// version/checkversion（暂无调用）
public class VersionModel implements Serializable {
}
