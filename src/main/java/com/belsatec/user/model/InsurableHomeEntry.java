/*
 * Immutable row with title, paidInfo and tags as text, plus three int resource ids for text color,
 * title size and value size.
 */
package com.belsatec.user.model;

// 车险首页险种列表的一行
public class InsurableHomeEntry {
    private String title;
    private int textColorRes;
    private String paidInfo;
    private int titleSizeRes;
    private int valueSizeRes;
    private String tags;

    /**
     * The three ints are resource ids, not raw colors or pixel sizes, and must be resolved through
     * Resources before use.
     */
    public InsurableHomeEntry(String title, int textColorRes, String paidInfo, int titleSizeRes, int valueSizeRes, String tags) {
        this.title = title;
        this.textColorRes = textColorRes;
        this.paidInfo = paidInfo;
        this.titleSizeRes = titleSizeRes;
        this.valueSizeRes = valueSizeRes;
        this.tags = tags;
    }

    public String getTitle() { return title; }
    public int getTextColorRes() { return textColorRes; }
    public String getPaidInfo() { return paidInfo; }
    public int getTitleSizeRes() { return titleSizeRes; }
    public int getValueSizeRes() { return valueSizeRes; }
    public String getTags() { return tags; }
}
