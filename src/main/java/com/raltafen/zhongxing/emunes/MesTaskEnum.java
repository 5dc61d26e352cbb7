/*
 * Result codes for MES requests: "0000" means success and "0001" to "0005" each name a kind of
 * failure. Codes are Strings, so compare them with equals.
 */
package com.raltafen.zhongxing.emunes;

public enum MesTaskEnum {

    REQUEST_SUCCESS("0000","请求成功"),
    MES_ERROR("0001","服务器异常"),
    TOKEN_NOT_ALLOW("0002","身份效验不通过"),
    SERVICE_NOT_ALLOW("0003","业务权限效验不通过"),
    PARAM_NOT_ALLOW("0004","参数效验不通过"),
    PROCESS_NOT_ALLOW("0005","服务程序发生异常");

    private String code;
    private String name;

    MesTaskEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

}
