/*
 * Builds a new JSON header map on each call. The employee number comes from configured createBy,
 * while the factory id header is a fixed literal.
 */
package com.raltafen.zhongxing.utiles;

import java.util.HashMap;
import java.util.Map;

public class HeardUtils {
    public static Map<String, String> get() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("X-Factory-Id", "58");
        hashMap.put("X-Emp-No", ConfigurationParameterUtils.createBy);
        hashMap.put("X-Lang-Id", "zh_CN");
        hashMap.put("Accept", "application/json");
        hashMap.put("Content-Type", "application/json");
        return hashMap;
    }
}
