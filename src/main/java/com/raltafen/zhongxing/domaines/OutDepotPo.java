/*
 * Holds the fields of an outbound order request and shows them in toString. HanControllerTest
 * posts them to /zx/outDepot. The request goes on to /hr/outTask and is stored as a task under the
 * order number sent there.
 */
package com.raltafen.zhongxing.domaines;

/**
 * 出库通知请求: id and name of the platform, batch and procedures (the level asked for).
 */
public class OutDepotPo {
    /**
     * Stored as plat_id: id 2 gives PLAT_ID 2.
     */
    private Long id;
    private String name;
    private String batch;
    /**
     * Sent on as skuLevel and stored in the procedures column, so L2 appears in both.
     */
    private String procedures;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getProcedures() {
        return procedures;
    }

    public void setProcedures(String procedures) {
        this.procedures = procedures;
    }

    @Override
    public String toString() {
        return "OutDepotPo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", batch='" + batch + '\'' +
                ", procedures='" + procedures + '\'' +
                '}';
    }
}
