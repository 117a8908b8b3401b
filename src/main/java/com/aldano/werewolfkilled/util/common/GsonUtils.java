/*
 * Builds a new Gson per call; only JsonSyntaxException is caught, and an empty string also yields
 * null.
 */
package com.aldano.werewolfkilled.util.common;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * GsonUtils Class
 * JSON 转换
 */

public class GsonUtils {
    //解析失败返回 null
    public static <T> T json2Bean(String json, Class<T> cls) {
        try {
            return new Gson().fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
