/*
 * Sends app-wide broadcasts through the Application context via one shared helper instance.
 */
package com.aldano.werewolfkilled.broadcast;

import android.content.Intent;
import android.os.Bundle;

import com.aldano.werewolfkilled.WereWolfKilledApplication;

/**
 * AppBroadcastHelper Class
 * 应用内广播
 */

public class AppBroadcastHelper {

    private static final AppBroadcastHelper instance = new AppBroadcastHelper();

    public static AppBroadcastHelper getInstance() {
        return instance;
    }

    /**
     * 发送广播
     */
    public void sendBroadcast(String action, int what, Bundle extras) {
        Intent intent = new Intent(action);
        // putExtras runs after this line, so a "what" key in the caller's bundle replaces this
        // code.
        intent.putExtra("what", what);
        intent.putExtras(extras);
        // Needs WereWolfKilledApplication.onCreate to have run, since getInstance is null before
        // it.
        WereWolfKilledApplication.getInstance().sendBroadcast(intent);
    }
}
