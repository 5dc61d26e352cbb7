package com.raltafen.zhongxing.emunes;

/**
 * id is the value compared with the type column of zx_plat_form.
 */
public enum PlatformTypeEnum {

    OFFLINE(0, "离线站"),

    WELDING(1, "焊接台");

    private Integer id;
    private String name;

    PlatformTypeEnum(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
