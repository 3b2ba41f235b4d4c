package com.belsatec.user.model;

import java.io.Serializable;

// share/transferList（暂无调用）
public class InviteList2Bean implements Serializable {
}
