package com.aldano.ozsdk.config;

/**
 * RequestParams Class
 * 请求服务器基本参数
 */

public class RequestParams {
    /**
     * 签名
     */
    public static final String SIGN = "sign";
}
