/*
 * Describes one detail line of an outbound order: the bin it came from, the box code, name and
 * grade, the quantity, the batch and the exit point actually used. OutStockResponse holds a list
 * of these, and each field has a plain getter and setter.
 */
package com.raltafen.zhongxing.domaines.outStockResponseDomain;

public class KsSaleOrderDetailDTOS {

    // 储位号
    private String ksBinCode;
    // 箱码
    private String skuCode;
    // 箱名称
    private String skuName;
    // 数量
    private Integer qtyActual;
    // 箱等级
    private String skuLevel;
    // 批次号
    private String batchNo;
    // 实际出库口
    private String pointCode;

    /**
     * Six of the seven arguments are Strings, so swapping two of them still compiles; keep the
     * order bin code, sku code, sku name, quantity, level, batch, point code.
     */
    public KsSaleOrderDetailDTOS(String ksBinCode, String skuCode, String skuName, Integer qtyActual, String skuLevel, String batchNo, String pointCode) {
        this.ksBinCode = ksBinCode;
        this.skuCode = skuCode;
        this.skuName = skuName;
        this.qtyActual = qtyActual;
        this.skuLevel = skuLevel;
        this.batchNo = batchNo;
        this.pointCode = pointCode;
    }

    /**
     * Leaves every field null, including the boxed quantity.
     */
    public KsSaleOrderDetailDTOS() {
    }

    public String getKsBinCode() {
        return ksBinCode;
    }

    public void setKsBinCode(String ksBinCode) {
        this.ksBinCode = ksBinCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    /**
     * The quantity is an Integer and can be null, so unboxing it to int would throw.
     */
    public Integer getQtyActual() {
        return qtyActual;
    }

    public void setQtyActual(Integer qtyActual) {
        this.qtyActual = qtyActual;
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

    /**
     * Each String field is quoted, null values appear as 'null', and qtyActual is printed
     * unquoted.
     */
    @Override
    public String toString() {
        return "KsSaleOrderDetailDTOS{" +
                "ksBinCode='" + ksBinCode + '\'' +
                ", skuCode='" + skuCode + '\'' +
                ", skuName='" + skuName + '\'' +
                ", qtyActual=" + qtyActual +
                ", skuLevel='" + skuLevel + '\'' +
                ", batchNo='" + batchNo + '\'' +
                ", pointCode='" + pointCode + '\'' +
                '}';
    }
}
