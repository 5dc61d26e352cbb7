/*
 * Builds a material-update record for a docking point and pallet. It pairs three caller-supplied
 * values (remark, station code and pallet code) with five identity values copied from
 * ConfigurationParameterUtils. The copied values are final and have only getters. Each instance
 * therefore reports what the configuration held when it was constructed, and only the three caller
 * fields can change afterwards.
 */
package com.raltafen.zhongxing.domaines;

import com.raltafen.zhongxing.utiles.ConfigurationParameterUtils;

public class UpdateMaterial {
    /**
     * Each final field reads the static configuration value at construction. Later changes to
     * ConfigurationParameterUtils do not reach objects that already exist. If a value is still
     * unset at that moment, the field stays null for the object's whole life.
     */
    private final String factoryId = ConfigurationParameterUtils.factoryId;
    private final String clientSystem = ConfigurationParameterUtils.clientSystem;
    private final String createBy = ConfigurationParameterUtils.createBy;
    private final Integer entityId = ConfigurationParameterUtils.entityId;
    private final Integer orgId = ConfigurationParameterUtils.orgId;
    private String remark;
    private String pointCode;//站点编码
    private String deliveryObject;//托盘编码

    public UpdateMaterial(String remark, String pointCode, String deliveryObject) {
        this.remark = remark;
        this.pointCode = pointCode;
        this.deliveryObject = deliveryObject;
    }

    /**
     * The no-argument constructor still fills the five configuration fields through their
     * initializers; only remark, pointCode and deliveryObject stay null.
     */
    public UpdateMaterial() {
    }

    public String getFactoryId() {
        return factoryId;
    }

    public String getClientSystem() {
        return clientSystem;
    }

    public String getCreateBy() {
        return createBy;
    }

    public Integer getEntityId() {
        return entityId;
    }

    public Integer getOrgId() {
        return orgId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPointCode() {
        return pointCode;
    }

    public void setPointCode(String pointCode) {
        this.pointCode = pointCode;
    }

    public String getDeliveryObject() {
        return deliveryObject;
    }

    public void setDeliveryObject(String deliveryObject) {
        this.deliveryObject = deliveryObject;
    }

    @Override
    public String toString() {
        // The label printed here is not the class name, so log lines for this object show up as
        // updateTaskPo.
        return "updateTaskPo{" +
                "factoryId=" + factoryId +
                ", clientSystem='" + clientSystem + '\'' +
                ", createBy='" + createBy + '\'' +
                ", entityId=" + entityId +
                ", orgId=" + orgId +
                ", remark='" + remark + '\'' +
                ", pointCode='" + pointCode + '\'' +
                ", deliveryObject='" + deliveryObject + '\'' +
                '}';
    }
}
