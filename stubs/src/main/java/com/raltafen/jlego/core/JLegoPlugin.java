package com.raltafen.jlego.core;

import org.springframework.context.ApplicationContext;

/**
 * Stand-in for the host platform's plug-in contract: the members that ZxServicePlugin implements.
 * The launcher in com.raltafen.jlego.host starts plug-ins in getOrder() order and calls build.
 */
public interface JLegoPlugin {

    int getOrder();

    String getName();

    void build(ApplicationContext applicationContext);

    JLegoPluginType getType();
}
