package com.raltafen.jlego.base;

/**
 * Stand-in for the host platform's JSON answer: a code (0 success, 1 failure), a message and the
 * data.
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;

    public BaseResponse(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static <T> BaseResponse<T> buildSuccessfulResponse(T data) {
        return new BaseResponse<>(0, "success", data);
    }

    public static <T> BaseResponse<T> buildFailedResponse(String message) {
        return new BaseResponse<>(1, message, null);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
