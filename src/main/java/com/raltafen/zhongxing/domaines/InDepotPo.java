/*
 * Holds the fields of an inbound task request and shows them in toString. HanControllerTest posts
 * exactly these four fields to /zx/inDepot. LookupTest hands one to buildInDepotTaskBase, which
 * turns batch B13 into an order number starting NULL-B13-.
 */
package com.raltafen.zhongxing.domaines;

/**
 * 入库任务请求: id and name of the starting platform, batch and box code.
 */
public class InDepotPo {
    /**
     * Becomes plat_id of every task stored for the request: id 1 gives PLAT_ID 1.
     */
    private Long id;
    private String name;
    private String batch;
    /**
     * Stored as box_code of the task, so BOX7 in the request appears as BOX_CODE BOX7.
     */
    private String boxEncoding;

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

    public String getBoxEncoding() {
        return boxEncoding;
    }

    public void setBoxEncoding(String boxEncoding) {
        this.boxEncoding = boxEncoding;
    }

    @Override
    public String toString() {
        return "InDepotPo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", batch='" + batch + '\'' +
                ", boxEncoding='" + boxEncoding + '\'' +
                '}';
    }
}
