/*
 * Carries the reply for one shelving task: its order number, a numeric status and the bin code the
 * task is tied to, exposed through plain getters and setters and a readable toString.
 */
package com.raltafen.zhongxing.domaines.onShelfResponseDomain;

public class OnShelfResponse {

    // 任务号
    private String orderNo;
    // 任务号状态
    private Integer status;
    // 扣取对应储位
    private String ksBinCode;

    /**
     * Stores the three values as given with no checks, so nulls stay null.
     */
    public OnShelfResponse(String orderNo, Integer status, String ksBinCode) {
        this.orderNo = orderNo;
        this.status = status;
        this.ksBinCode = ksBinCode;
    }

    public OnShelfResponse() {
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getKsBinCode() {
        return ksBinCode;
    }

    public void setKsBinCode(String ksBinCode) {
        this.ksBinCode = ksBinCode;
    }

    /**
     * String fields are quoted and the status is not, so a null orderNo prints as orderNo='null'.
     */
    @Override
    public String toString() {
        return "OnShelfResponse{" +
                "orderNo='" + orderNo + '\'' +
                ", status=" + status +
                ", ksBinCode='" + ksBinCode + '\'' +
                '}';
    }

}
