/*
 * One record of amount, account, status and created_at, all strings. status is kept as raw text,
 * so its meaning is left to callers.
 */
package com.belsatec.user.model;

import java.io.Serializable;

// share/transferList
public class InviteList2Bean implements Serializable {
    private String amount;
    private String account;
    private String status;
    private String created_at;

    public String getAmount() { return amount; }
    public String getAccount() { return account; }
    public String getStatus() { return status; }
    public String getCreated_at() { return created_at; }
}
