/*
 * Serializable holder for a single url string, read through getUrl.
 */
package com.belsatec.user.model;

import java.io.Serializable;

public class ShowListBean implements Serializable {
    private String url;

    public String getUrl() { return url; }
}
