/*
 * A read-only detail with title, content and creation time strings. Any field missing from the
 * source reads as null.
 */
package com.belsatec.user.model;

import java.io.Serializable;

// announcement/detail
public class NotiInfoModel implements Serializable {
    private String title;
    private String content;
    private String created_at;

    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getCreated_at() { return created_at; }
}
