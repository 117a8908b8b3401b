/*
 * Writes info logs only when the SDK Config says the build is not a release.
 */
package com.aldano.werewolfkilled.util.common;

import android.util.Log;

import com.aldano.ozsdk.config.Config;

/**
 * AppLog Class
 * 日志，发布版本不输出
 */

public class AppLog {
    public static void i(String tag, String msg) {
        if (!Config.isRelease) {
            Log.i(tag, msg);
        }
    }
}
