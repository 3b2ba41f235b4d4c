/*
 * A read-only entry of id, title and creation time strings. Each instance is one entry, and
 * callers hold several in their own collection.
 */
package com.belsatec.user.model;

import java.io.Serializable;

// announcement/list
public class NotiListModel implements Serializable {
    private String id;
    private String title;
    private String created_at;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getCreated_at() { return created_at; }
}
