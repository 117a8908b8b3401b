/*
 * Keeps the process-wide application instance, set in onCreate, and one shared UserBase that
 * exists from class load; getInstance returns null until onCreate has run.
 */
package com.aldano.werewolfkilled;

import android.app.Application;

import com.aldano.werewolfkilled.bean.UserBase;

/**
 * WereWolfKilledApplication Class
 * 应用入口
 */

public class WereWolfKilledApplication extends Application {

    private static WereWolfKilledApplication instance;
    private static UserBase mUserBase = new UserBase();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static WereWolfKilledApplication getInstance() {
        return instance;
    }

    public static UserBase getmUserBase() {
        return mUserBase;
    }
}
