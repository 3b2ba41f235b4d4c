/*
 * Plain title and content strings, read-only. Either one is null when not supplied.
 */
package com.belsatec.user.model;

import java.io.Serializable;

// home/getQuestion
public class NetQuestionModel implements Serializable {
    private String title;
    private String content;

    public String getTitle() { return title; }
    public String getContent() { return content; }
}
