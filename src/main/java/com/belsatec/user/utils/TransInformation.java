/*
 * Displays lowercase ASCII letters as uppercase in a text field and leaves the stored text
 * unchanged; each character in getOriginal maps to the one at the same index in getReplacement.
 */
package com.belsatec.user.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * 车牌输入: 小写字母显示为大写
 */
public class TransInformation extends ReplacementTransformationMethod {
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
