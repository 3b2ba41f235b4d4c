/*
 * One record of nickname, amount and created_at, all strings, so amount and time need parsing
 * before sums or sorting.
 */
package com.belsatec.user.model;

import java.io.Serializable;

// share/rebateList
public class InviteList1Bean implements Serializable {
    private String nickname;
    private String amount;
    private String created_at;

    public String getNickname() { return nickname; }
    public String getAmount() { return amount; }
    public String getCreated_at() { return created_at; }
}
