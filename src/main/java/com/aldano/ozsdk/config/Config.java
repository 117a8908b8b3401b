package com.aldano.ozsdk.config;

/**
 * Config Class
 * 配置信息
 */

public class Config {
    /**
     * 是否发布版本
     */
    public static boolean isRelease = false;
}
