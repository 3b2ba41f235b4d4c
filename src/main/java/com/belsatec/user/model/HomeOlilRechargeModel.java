/*
 * Two string lists, recharge and stages. The amounts stay as strings, so callers parse them.
 */
package com.belsatec.user.model;

import java.io.Serializable;
import java.util.List;

// home/oilPackage: 直充、分期的充值金额
public class HomeOlilRechargeModel implements Serializable {
    private List<String> recharge;
    private List<String> stages;

    public List<String> getRecharge() { return recharge; }
    public List<String> getStages() { return stages; }
}
