/*
 * Carries one outbound task row: an Integer id, order number, SKU level, batch number and the
 * point code it concerns. It has no-argument and full constructors, accessors, and a toString that
 * lists every field.
 */
package com.raltafen.zhongxing.domaines;

import java.io.Serializable;

/**
 * Declares Serializable without a serialVersionUID, so the JVM computes one from the class shape
 * and any member change alters it, unlike ZxHrInTaskPo, which fixes its value at 1.
 */
public class ZxHrOutTaskPo implements Serializable {
    /**
     * The id is an Integer here while the inbound task uses Long, so boxed ids from the two types
     * are never equal under equals even when the numbers match.
     */
    private Integer id;
    private String orderNo;
    private String skuLevel;
    private String batchNo;
    private String pointCode;

    public ZxHrOutTaskPo() {
    }

    public ZxHrOutTaskPo(Integer id, String orderNo, String skuLevel, String batchNo, String pointCode) {
        this.id = id;
        this.orderNo = orderNo;
        this.skuLevel = skuLevel;
        this.batchNo = batchNo;
        this.pointCode = pointCode;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    public String getPointCode() {
        return pointCode;
    }

    public void setPointCode(String pointCode) {
        this.pointCode = pointCode;
    }

    @Override
    public String toString() {
        return "ZxHrOutTaskPo{" +
                "id=" + id +
                ", orderNo='" + orderNo + '\'' +
                ", skuLevel='" + skuLevel + '\'' +
                ", batchNo='" + batchNo + '\'' +
                ", pointCode='" + pointCode + '\'' +
                '}';
    }
}
