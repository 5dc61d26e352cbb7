/*
 * Plain holder for the station query body, with getters, setters and a toString that shows both
 * codes.
 */
package com.raltafen.zhongxing.domaines;

/**
 * 查询接驳台有无料: the station asked about and the point the material goes to.
 */
public class SelectPlatFormStatus {
    private String stationCode;
    /**
     * Kept per platform only when that platform's register reads 1; a query made while it reads 0
     * leaves the earlier point in place.
     */
    private String pointCode;

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getPointCode() {
        return pointCode;
    }

    public void setPointCode(String pointCode) {
        this.pointCode = pointCode;
    }

    @Override
    public String toString() {
        return "SelectPlatFormStatus{" +
                "stationCode='" + stationCode + '\'' +
                ", pointCode='" + pointCode + '\'' +
                '}';
    }
}
