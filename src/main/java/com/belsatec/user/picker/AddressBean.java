/*
 * Parses the raw address JSON into three static lookup tables: a province name array, a map from
 * province to its city names, and a map from city to its district names. mProvinceDatas is
 * assigned last and doubles as the loaded flag, so later getData calls return at once.
 */
package com.belsatec.user.picker;

import android.content.Context;

import com.belsatec.user.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 省市区数据, 读自 res/raw/address.json (省 -> 市 -> 区)
 */
public class AddressBean {
    public static String[] mProvinceDatas;
    public static Map<String, String[]> mCitisDatasMap = new HashMap<>();
    public static Map<String, String[]> mDistrictDatasMap = new HashMap<>();

    public static void getData(Context context) {
        if (mProvinceDatas != null) {
            return;
        }
        // Nested LinkedHashMaps keep the JSON key order, so the arrays list provinces and cities
        // as they appear in the file.
        LinkedHashMap<String, LinkedHashMap<String, String[]>> data = new Gson().fromJson(
                new InputStreamReader(context.getResources().openRawResource(R.raw.address)),
                new TypeToken<LinkedHashMap<String, LinkedHashMap<String, String[]>>>() {
                }.getType());
        for (Map.Entry<String, LinkedHashMap<String, String[]>> province : data.entrySet()) {
            mCitisDatasMap.put(province.getKey(), province.getValue().keySet().toArray(new String[0]));
            // Districts are keyed by city name alone, so when two provinces share a city name the
            // later one's districts replace the earlier ones.
            mDistrictDatasMap.putAll(province.getValue());
        }
        mProvinceDatas = data.keySet().toArray(new String[0]);
    }
}
