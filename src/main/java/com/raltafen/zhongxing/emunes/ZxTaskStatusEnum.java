/*
 * Task states with codes 0 to 5, from waiting to be sent through running and finished, or
 * cancelled. Codes are boxed Integers, so compare them with equals, not ==.
 */
package com.raltafen.zhongxing.emunes;

public enum ZxTaskStatusEnum {

    WAIT_DISPATCHED(0, "待下发"), // rcs 未回复

    DISPATCHED(1, "已下发"), // rcs 已回复

    WAIT(2, "待执行"), // agv 未完成

    EXECUTING(3, "执行中"), // agv 执行中

    FINISHED(4, "已完成"), // agv 已完成

    CANCELED(5, "已取消");

    private Integer code;
    private String name;

    ZxTaskStatusEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
