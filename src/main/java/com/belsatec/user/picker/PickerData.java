/*
 * Holds the data for three cascading levels and the current text at each. The level two and three
 * lists are looked up by the text selected one level up, so they change whenever a higher
 * selection changes.
 */
package com.belsatec.user.picker;

import java.util.Arrays;
import java.util.Map;

/**
 * 三级选择的数据和当前选中项
 */
public class PickerData {
    private String[] mFirstDatas;
    private Map<String, String[]> mSecondDatas;
    private Map<String, String[]> mThirdDatas;
    private String mFirstText;
    private String mSecondText;
    private String mThirdText;

    public void setFirstDatas(String[] firstDatas) {
        mFirstDatas = firstDatas;
    }

    public void setSecondDatas(Map<String, String[]> secondDatas) {
        mSecondDatas = secondDatas;
    }

    public void setThirdDatas(Map<String, String[]> thirdDatas) {
        mThirdDatas = thirdDatas;
    }

    /**
     * Call this after the data setters, because select reads the maps to derive the second and
     * third texts.
     */
    public void setInitSelectText(String firstText) {
        select(firstText, null, null);
    }

    // 选中一项; 不属于上一级的下级项改选第一项
    void select(String first, String second, String third) {
        mFirstText = first;
        mSecondText = pick(getSecondDatas(), second);
        // Must follow the mSecondText assignment, because getThirdDatas looks up by that text.
        mThirdText = pick(getThirdDatas(), third);
    }

    private static String pick(String[] datas, String text) {
        // Example: with list {A, B}, B is kept, an unknown or null text becomes A, and an empty
        // list gives null.
        return Arrays.asList(datas).contains(text) ? text : datas.length > 0 ? datas[0] : null;
    }

    private static String[] get(Map<String, String[]> map, String key) {
        String[] datas = map == null || key == null ? null : map.get(key);
        // A missing map, key or entry yields an empty array, so pick and the list adapters never
        // receive null.
        return datas == null ? new String[0] : datas;
    }

    String[] getFirstDatas() {
        return mFirstDatas == null ? new String[0] : mFirstDatas;
    }

    String[] getSecondDatas() {
        return get(mSecondDatas, mFirstText);
    }

    String[] getThirdDatas() {
        return get(mThirdDatas, mSecondText);
    }

    public String getFirstText() {
        return mFirstText;
    }

    public String getSecondText() {
        return mSecondText;
    }

    public String getThirdText() {
        return mThirdText;
    }
}
