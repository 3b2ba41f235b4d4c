package com.belsatec.user.model;

import java.io.Serializable;

// share/rebateList（暂无调用）
public class InviteList1Bean implements Serializable {
}
