/*
 * Carries one inbound task row: order number, bin code, station code, SKU code, restocked
 * quantity, SKU level, batch number, a numeric status and a platTaskId value. It is Serializable
 * with a fixed version id. It has a full-argument constructor, a no-argument constructor and a
 * setter for each field, and toString prints every field.
 */
package com.raltafen.zhongxing.domaines;

import java.io.Serializable;

public class ZxHrInTaskPo implements Serializable {
    private Long id;
    private String orderNo;
    private String ksBinCode;
    private String stationCode;
    private String skuCode;
    /**
     * The quantity is a boxed Integer, so an unset quantity is null rather than 0, and unboxing it
     * in arithmetic would throw NullPointerException.
     */
    private Integer qtyRestocked;
    private String skuLevel;
    private String batchNo;
    /**
     * The status is kept as a boxed Integer, so null marks an unset status that is distinct from
     * any numeric code.
     */
    private Integer status;
    private Long platTaskId;
    /**
     * The version id is fixed at 1, so serialized data stays readable while the class shape stays
     * compatible; an incompatible field change with this value unchanged breaks deserialization of
     * older data.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Arguments follow the field order. Six of the ten are Strings, so swapping two of them still
     * compiles and silently stores values in the wrong fields.
     */
    public ZxHrInTaskPo(Long id, String orderNo, String ksBinCode, String stationCode, String skuCode, Integer qtyRestocked, String skuLevel, String batchNo, Integer status, Long platTaskId) {
        this.id = id;
        this.orderNo = orderNo;
        this.ksBinCode = ksBinCode;
        this.stationCode = stationCode;
        this.skuCode = skuCode;
        this.qtyRestocked = qtyRestocked;
        this.skuLevel = skuLevel;
        this.batchNo = batchNo;
        this.status = status;
        this.platTaskId = platTaskId;
    }

    public ZxHrInTaskPo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getKsBinCode() {
        return ksBinCode;
    }

    public void setKsBinCode(String ksBinCode) {
        this.ksBinCode = ksBinCode;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public Integer getQtyRestocked() {
        return qtyRestocked;
    }

    public void setQtyRestocked(Integer qtyRestocked) {
        this.qtyRestocked = qtyRestocked;
    }

    public String getSkuLevel() {
        return skuLevel;
    }

    public void setSkuLevel(String skuLevel) {
        this.skuLevel = skuLevel;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getPlatTaskId() {
        return platTaskId;
    }

    public void setPlatTaskId(Long platTaskId) {
        this.platTaskId = platTaskId;
    }

    /**
     * This accessor is static, so it returns the class-wide version id rather than any
     * per-instance value.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    @Override
    public String toString() {
        return "ZxHrInTaskPo{" +
                "id=" + id +
                ", orderNo='" + orderNo + '\'' +
                ", ksBinCode='" + ksBinCode + '\'' +
                ", stationCode='" + stationCode + '\'' +
                ", skuCode='" + skuCode + '\'' +
                ", qtyRestocked=" + qtyRestocked +
                ", skuLevel='" + skuLevel + '\'' +
                ", batchNo='" + batchNo + '\'' +
                ", status=" + status +
                ", platTaskId=" + platTaskId +
                '}';
    }
}
