/*
 * Two read-only lists of strings, home_img and save_img.
 */
package com.belsatec.user.model;

import java.io.Serializable;
import java.util.List;

public class InviteCodeBean implements Serializable {
    private List<String> home_img;
    private List<String> save_img;

    public List<String> getHome_img() { return home_img; }
    public List<String> getSave_img() { return save_img; }
}
