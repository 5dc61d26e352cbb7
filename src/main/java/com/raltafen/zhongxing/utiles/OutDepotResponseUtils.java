/*
 * Keeps out-stock responses in a static map keyed by station code and logs each write and removal.
 * set replaces any earlier response for the key, get returns null when nothing is stored, and del
 * clears the entry so a later get returns nothing.
 */
package com.raltafen.zhongxing.utiles;

import com.raltafen.zhongxing.domaines.outStockResponseDomain.OutStockResponse;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OutDepotResponseUtils {
    public static final Logger logger = LoggerFactory.getLogger("zxLog-receive");
    private static HashMap<String, OutStockResponse> outStockResponseHashMap = new HashMap<>();

    public static OutStockResponse get(String key) {
        return outStockResponseHashMap.get(key);
    }

    public static void set(String key,OutStockResponse outStockResponse) {
        logger.info("key:{},value:{}", key,outStockResponse);
        outStockResponseHashMap.put(key,outStockResponse);
    }

    public static void del(String key) {
        logger.info("del:{}", key);
        outStockResponseHashMap.remove(key);
    }
}
