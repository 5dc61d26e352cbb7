package com.raltafen.zhongxing.domaines.selectStationCode;

/**
 * Answer data of the station query: status 0 has material, 1 has none.
 */
public class SelectStationResponseData {
    private String stationCode;
    private Integer status;

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
