/*
 * Maps the platform enable flag to its stored number: TRUE is 0 and FALSE is 1, the value
 * ZxPlatForm compares with the enable column.
 */
package com.raltafen.zhongxing.emunes;

public enum PlatFromEnableEnum {

    TRUE(0), // 启用状态, 0: 启用, 1: 禁用

    FALSE(1);

    private int status;

    PlatFromEnableEnum(int status){
        this.status = status;
    }

    PlatFromEnableEnum(){ }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
