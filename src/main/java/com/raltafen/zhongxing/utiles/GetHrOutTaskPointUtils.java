/*
 * Holds one point per station id in a static map; re-adding an id replaces its point, and unknown
 * ids return null.
 */
package com.raltafen.zhongxing.utiles;

import java.util.HashMap;

public class GetHrOutTaskPointUtils {
    private static HashMap<Long, String> points = new HashMap<>();

    public static void addPoint(Long platFormId,String point){
        points.put(platFormId,point);
    }

    public static String getPoint(Long platFormId){
        return points.get(platFormId);
    }

}
