/*
 * Detects repeated taps: every call records its time, even one judged fast, so taps 300 ms apart
 * keep counting as repeats.
 */
package com.aldano.werewolfkilled.util.common;

/**
 * CommonUtils Class
 * 通用工具
 */

public class CommonUtils {
    private static long lastClickTime;

    //500 毫秒内再点算快速重复点击
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        boolean fast = time - lastClickTime < 500;
        lastClickTime = time;
        return fast;
    }
}
