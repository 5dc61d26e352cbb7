/*
 * Maps one row of zx_plat_task, with getters, setters and a toString listing every field. Inbound
 * requests, outbound orders and outbound feedback all end as rows of this shape. The rows can then
 * be looked up by order number, by platform and status, or by start station and target dock.
 */
package com.raltafen.zhongxing.model.po;

import java.util.Date;

/**
 * Row of zx_plat_task: a task of a platform, its status (ZxTaskStatusEnum) and the dock it goes to.
 */
public class ZxPlatTaskPo {
    private Long id;
    private Long platId;
    private String platName;
    /**
     * Tasks stored by the inbound and outbound requests start at 1. updateTask accepts a row at 0
     * but refuses rows at 2 or 3 with 任务已执行，无法修改.
     */
    private Integer status;
    /**
     * For outbound orders this is the number sent to /hr/outTask. Tasks from buildInDepotTaskBase
     * get one of the form NULL-batch-…, for example NULL-B13-….
     */
    private String orderNo;
    private String boxCode;
    private String batch;
    private Date insertTime;
    /**
     * Set by updateTask, so an edited row always has it filled.
     */
    private Date updateTime;
    /**
     * Inbound tasks store the end platform's name, such as LX-IN-1. Tasks built from outbound
     * feedback store a point code, such as P-HJ-IN-1. A lookup by dock must therefore use the form
     * that matches the task's origin.
     */
    private String targetDock;
    /**
     * Holds NULL for inbound tasks and the requested or reported level, such as L2 or L3,
     * otherwise.
     */
    private String procedures;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPlatId() {
        return platId;
    }

    public void setPlatId(Long platId) {
        this.platId = platId;
    }

    public String getPlatName() {
        return platName;
    }

    public void setPlatName(String platName) {
        this.platName = platName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public Date getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(Date insertTime) {
        this.insertTime = insertTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getTargetDock() {
        return targetDock;
    }

    public void setTargetDock(String targetDock) {
        this.targetDock = targetDock;
    }

    public String getProcedures() {
        return procedures;
    }

    public void setProcedures(String procedures) {
        this.procedures = procedures;
    }

    @Override
    public String toString() {
        return "ZxPlatTaskPo{" +
                "id=" + id +
                ", platId=" + platId +
                ", platName='" + platName + '\'' +
                ", status=" + status +
                ", orderNo='" + orderNo + '\'' +
                ", boxCode='" + boxCode + '\'' +
                ", batch='" + batch + '\'' +
                ", insertTime=" + insertTime +
                ", updateTime=" + updateTime +
                ", targetDock='" + targetDock + '\'' +
                ", procedures='" + procedures + '\'' +
                '}';
    }
}
