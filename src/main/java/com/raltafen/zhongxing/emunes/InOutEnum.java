/*
 * Labels a platform as inbound (code 0) or outbound (code 1); ZxPlatForm matches code against the
 * in_out column.
 */
package com.raltafen.zhongxing.emunes;

public enum InOutEnum {

    IN(0, "进料台"),

    OUT(1, "出料台");

    public int code;

    public String message;

    InOutEnum(int code, String message){
        this.code = code;
        this.message = message;
    }
}
