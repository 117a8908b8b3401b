/*
 * Shows a short toast; the wrong-password message goes through here, and the tests read it back.
 */
package com.aldano.werewolfkilled.util.common;

import android.content.Context;
import android.widget.Toast;

/**
 * MyToastUtils Class
 * 提示
 */

public class MyToastUtils {
    public static void makeToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
