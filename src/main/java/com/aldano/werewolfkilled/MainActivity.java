/*
 * Startup screen that consists only of the room-search popup: onCreate inflates the popup layout
 * and builds a SearchRoomPopupWinow for NORMAL rooms with the support fragment manager. Showing it
 * is posted to the decor view.
 */
package com.aldano.werewolfkilled;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import com.aldano.werewolfkilled.bean.RoomSubType;
import com.aldano.werewolfkilled.view.popup.SearchRoomPopupWinow;

/**
 * MainActivity Class
 * 启动页，弹出搜索房间
 */

public class MainActivity extends FragmentActivity {

    /**
     * Package-private so tests in the same package can check whether the popup is showing and read
     * its content view.
     */
    SearchRoomPopupWinow popup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.popup_search_room, null);
        popup = new SearchRoomPopupWinow(this, view, RoomSubType.NORMAL, getSupportFragmentManager());
        final View decor = getWindow().getDecorView();
        //窗口就绪后弹出
        decor.post(new Runnable() {
            @Override
            public void run() {
                popup.showAtLocation(decor, Gravity.CENTER, 0, 0);
            }
        });
    }
}
