package com.belsatec.user.ui.fragments;

/**
 * 分期充值页: 与直充页相同, 按参数 index 取分期的金额与下单类型
 */
public class OnLineRechargeFragment extends OilCardRechargeFragment {
}
