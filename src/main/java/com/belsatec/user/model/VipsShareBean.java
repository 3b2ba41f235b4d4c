/*
 * Serializable holder for one qrcode string, exposed by one getter.
 */
package com.belsatec.user.model;

import java.io.Serializable;

public class VipsShareBean implements Serializable {
    private String qrcode;

    public String getQrcode() { return qrcode; }
}
