/*
 * Maps one row of zx_plat_form, with getters, setters and a toString listing every field. The host
 * and port locate the Modbus device whose register at readAddr the pollers and the station query
 * read. The site test setup rewrites port in every row to the port it opened.
 */
package com.raltafen.zhongxing.model.po;

/**
 * Row of zx_plat_form: a platform, the Modbus address of its sensor register, in_out (0 in, 1 out), type and enable (0 enabled).
 */
public class ZxPlatFormPo {
    private Long id;
    private String name;
    /**
     * Sent as startPointCode or endPointCode of SMT tasks. A platform without one makes an inbound
     * request fail with 参数效验不通过: startPointCode.
     */
    private String pointCode;
    private String ip;
    private Integer port;
    /**
     * ReceiveControllerTest moves this to 5000 to make the read fail. A failed read is answered
     * like an empty platform.
     */
    private Integer readAddr;
    private Integer inOut;
    /**
     * deviceList returns only enabled rows of welding type whose inOut matches the request. For
     * inOut 0 that is HJ-IN-1 alone.
     */
    private Integer type;
    private Integer enable;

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

    public String getPointCode() {
        return pointCode;
    }

    public void setPointCode(String pointCode) {
        this.pointCode = pointCode;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public Integer getReadAddr() {
        return readAddr;
    }

    public void setReadAddr(Integer readAddr) {
        this.readAddr = readAddr;
    }

    public Integer getInOut() {
        return inOut;
    }

    public void setInOut(Integer inOut) {
        this.inOut = inOut;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getEnable() {
        return enable;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    @Override
    public String toString() {
        return "ZxPlatFormPo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", pointCode='" + pointCode + '\'' +
                ", ip='" + ip + '\'' +
                ", port=" + port +
                ", readAddr=" + readAddr +
                ", inOut=" + inOut +
                ", type=" + type +
                ", enable=" + enable +
                '}';
    }
}
