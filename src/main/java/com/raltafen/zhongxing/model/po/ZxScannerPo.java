/*
 * Maps one row of zx_scanner, with getters, setters and a toString listing every field. A scanner
 * belongs to the platform whose id is in platFormId. Its code is read over Modbus from ip and
 * port. The site test setup rewrites port in every row, like the platform rows.
 */
package com.raltafen.zhongxing.model.po;

/**
 * Row of zx_scanner: a code scanner of a platform, read over Modbus TCP from address on.
 */
public class ZxScannerPo {
    private Long id;
    private String name;
    private String ip;
    private Integer port;
    /**
     * First of consecutive registers, each holding two characters, high byte first. PollerTest's
     * scanner for LX-IN-1 reads 10 to 14, giving the ten-character code KS-001-A01.
     */
    private Integer address;
    /**
     * findByPlatFormId(3L) returns the scanner named SC-1 through this link.
     */
    private Long platFormId;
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

    public Integer getAddress() {
        return address;
    }

    public void setAddress(Integer address) {
        this.address = address;
    }

    public Long getPlatFormId() {
        return platFormId;
    }

    public void setPlatFormId(Long platFormId) {
        this.platFormId = platFormId;
    }

    public Integer getEnable() {
        return enable;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    @Override
    public String toString() {
        return "ZxScannerPo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", ip='" + ip + '\'' +
                ", port=" + port +
                ", address=" + address +
                ", platFormId=" + platFormId +
                ", enable=" + enable +
                '}';
    }
}
