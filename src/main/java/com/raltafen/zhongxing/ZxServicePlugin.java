/*
 * Registers the module as a WEB-type JLego plugin named "ZxService". Component scanning of
 * com.raltafen.zhongxing picks up both polling runners, and the mapper package is scanned for
 * MyBatis mappers.
 */
package com.raltafen.zhongxing;

import com.raltafen.jlego.core.JLegoPlugin;
import com.raltafen.jlego.core.JLegoPluginType;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.ComponentScan;

/**
 * TAD智能立库模块
 */
@ComponentScan("com.raltafen.zhongxing")
@MapperScan(basePackages = {"com.raltafen.zhongxing.mapper"})
public class ZxServicePlugin implements JLegoPlugin {

    /**
     * 启动次序。操作平台的数据表和调用平台提供的服务，应该将顺序设置大些。
     */
    @Override
    public int getOrder() {
        // Order 1 sets this plugin's place in the platform's startup order.
        return 1;
    }

    @Override
    public String getName() {
        return "ZxService";
    }

    // build does no work; all wiring comes from the scan annotations.
    @Override
    public void build(ApplicationContext applicationContext) {

    }

    @Override
    public JLegoPluginType getType() {
        return JLegoPluginType.WEB;
    }
}
