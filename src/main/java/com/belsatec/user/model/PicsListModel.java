/*
 * Three independent lists of strings for the outside, inner and detail groups. Any list is null
 * when absent, and each getter returns the stored list itself.
 */
package com.belsatec.user.model;

import java.io.Serializable;
import java.util.List;

public class PicsListModel implements Serializable {
    private List<String> check_img_outside;
    private List<String> check_img_inner;
    private List<String> check_img_detail;

    public List<String> getCheck_img_outside() { return check_img_outside; }
    public List<String> getCheck_img_inner() { return check_img_inner; }
    public List<String> getCheck_img_detail() { return check_img_detail; }
}
