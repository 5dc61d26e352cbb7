/*
 * Reply envelope built through one constructor and four static factories that differ only in code,
 * message and data. With no setters, each reply is fixed once built.
 */
package com.raltafen.zhongxing.domaines.selectStationCode;

/**
 * Answer to the warehouse-robot system's callbacks: code 0 is success, 1 failure.
 */
public class ZxBaseResponse {
    private Integer code;
    private String message;
    private Object data;

    public ZxBaseResponse(Integer code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static ZxBaseResponse buildSuccessfulResponse() {
        return new ZxBaseResponse(0, "成功", null);
    }

    /**
     * A String argument picks this overload over the Object one, so the text becomes the message
     * and data stays null.
     */
    public static ZxBaseResponse buildSuccessfulResponse(String message) {
        return new ZxBaseResponse(0, message, null);
    }

    /**
     * Any non-String object lands in data under the fixed message 成功.
     */
    public static ZxBaseResponse buildSuccessfulResponse(Object data) {
        return new ZxBaseResponse(0, "成功", data);
    }

    /**
     * The message is always 失败 with code 1; details can only travel in data.
     */
    public static ZxBaseResponse buildFailedResponse(Object data) {
        return new ZxBaseResponse(1, "失败", data);
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
