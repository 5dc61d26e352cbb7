/*
 * Describes one outbound order reply: its order number, station, who created and last changed it
 * and when, plus its detail lines. The times are held as Long values and the details as
 * KsSaleOrderDetailDTOS entries, and toString prints the whole tree.
 */
package com.raltafen.zhongxing.domaines.outStockResponseDomain;

import java.util.ArrayList;

public class OutStockResponse {

    // 任务号
    private String orderNo;
    // 站台号
    private String stationCode;
    // 创建时间
    private Long createTime;
    // 创建人
    private String createUser;
    // 修改时间
    private Long updateTime;
    // 修改人
    private String updateUser;

    /**
     * Null after the no-arg constructor; there is no empty default list.
     */
    private ArrayList<KsSaleOrderDetailDTOS> ksSaleOrderDetailDTOS;

    public OutStockResponse(String orderNo, String stationCode, Long createTime, String createUser, Long updateTime, String updateUser, ArrayList<KsSaleOrderDetailDTOS> ksSaleOrderDetailDTOS) {
        this.orderNo = orderNo;
        this.stationCode = stationCode;
        this.createTime = createTime;
        this.createUser = createUser;
        this.updateTime = updateTime;
        this.updateUser = updateUser;
        // Keeps the caller's list reference, not a copy, so later changes to that list show up
        // here.
        this.ksSaleOrderDetailDTOS = ksSaleOrderDetailDTOS;
    }

    public OutStockResponse() {
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    /**
     * Returns the same list object, so adding to it changes this response.
     */
    public ArrayList<KsSaleOrderDetailDTOS> getKsSaleOrderDetailDTOS() {
        return ksSaleOrderDetailDTOS;
    }

    /**
     * Replaces the list reference and leaves the old list untouched.
     */
    public void setKsSaleOrderDetailDTOS(ArrayList<KsSaleOrderDetailDTOS> ksSaleOrderDetailDTOS) {
        this.ksSaleOrderDetailDTOS = ksSaleOrderDetailDTOS;
    }

    /**
     * The list is printed through ArrayList.toString, which calls each detail's toString, e.g.
     * ksSaleOrderDetailDTOS=[KsSaleOrderDetailDTOS{ksBinCode='A1', ...}]; a null list prints as
     * null.
     */
    @Override
    public String toString() {
        return "OutStockResponse{" +
                "orderNo='" + orderNo + '\'' +
                ", stationCode='" + stationCode + '\'' +
                ", createTime=" + createTime +
                ", createUser='" + createUser + '\'' +
                ", updateTime=" + updateTime +
                ", updateUser='" + updateUser + '\'' +
                ", ksSaleOrderDetailDTOS=" + ksSaleOrderDetailDTOS +
                '}';
    }

}
