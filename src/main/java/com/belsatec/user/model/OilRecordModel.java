/*
 * A read-only record of description, pay amount, status and creation time strings. Status is text,
 * so callers compare it as a string, not a number.
 */
package com.belsatec.user.model;

import java.io.Serializable;

// oil/getCharge
public class OilRecordModel implements Serializable {
    private String desc;
    private String pay_amount;
    private String status;
    private String created_at;

    public String getDesc() { return desc; }
    public String getPay_amount() { return pay_amount; }
    public String getStatus() { return status; }
    public String getCreated_at() { return created_at; }
}
