package com.raltafen.jlego.core;

/**
 * Stand-in for the host platform's plug-in types: only the one this plug-in names.
 */
public enum JLegoPluginType {
    WEB
}
