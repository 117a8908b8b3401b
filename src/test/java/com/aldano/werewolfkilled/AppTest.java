/*
 * Drives the search popup end to end under Robolectric against a local HTTP server listening at
 * the search address. setUp builds MainActivity, flushes the main looper so the posted show runs,
 * and takes the popup's list. search() types a number, clicks search and pumps the looper until
 * the loading view has appeared and hidden again. The tests check the rows, the enter-room
 * broadcasts, the password dialog, the empty result and the back button.
 */
package com.aldano.werewolfkilled;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aldano.werewolfkilled.server.GameServerStub;
import com.aldano.werewolfkilled.wbapi.WBShareActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private MainActivity activity;
    private View view;
    private ListView list;

    /**
     * Started once for the whole class; every search request in the tests goes to this server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        GameServerStub.start();
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the Runnable that MainActivity posted to the decor view; without it the popup would
        // not be showing yet.
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.popup.isShowing());
        view = activity.popup.getContentView();
        list = view.findViewById(R.id.listview);
    }

    /** 搜索，等至多 tries×10 毫秒；返回加载页是否出现过 */
    private boolean search(String number, int tries) throws InterruptedException {
        Thread.sleep(500);//免得算作快速重复点击
        ((EditText) view.findViewById(R.id.search_edit)).setText(number);
        view.findViewById(R.id.search_room_btn).performClick();
        View loading = view.findViewById(R.id.loading_layout);
        boolean loaded = false;
        // Stops once loading has been seen and is GONE again, or after tries rounds of 10 ms
        // sleep; e.g. 3000 tries allow about 30 s.
        for (int i = 0; i < tries && !(loaded && loading.getVisibility() == View.GONE); i++) {
            Thread.sleep(10);
            if (!shadowOf(getMainLooper()).isIdle()) {
                // Each round runs at most one queued main-looper task before the loading view is
                // checked again.
                shadowOf(getMainLooper()).runOneTask();
            }
            // Remembers that loading was ever visible, since a quick reply may hide it again
            // before the next check.
            loaded |= loading.getVisibility() == View.VISIBLE;
        }
        return loaded;
    }

    private String row(int position) {
        // A null convertView makes the adapter build a fresh row, so the text is exactly the label
        // GameRoomAdapter sets, lock marker included.
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    @Test
    public void searchAndEnterRooms() throws Exception {
        assertTrue(search("10001", 3000));
        //只有 NORMAL 类型、号码含 10001 的房间，有密码的带标记
        assertEquals(2, list.getCount());
        assertEquals("100011", row(0));
        assertEquals("100012 有密码", row(1));

        // Fetched before the clicks and read after them, so the test relies on this list growing
        // as broadcasts are sent.
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        list.performItemClick(null, 0, 0);
        assertEquals("com.aldano.active_enter_room", sent.get(0).getAction());
        // Checks the code that AppBroadcastHelper puts under the "what" extra.
        assertEquals(1048581, sent.get(0).getIntExtra("what", 0));
        assertEquals("100011", sent.get(0).getStringExtra("roomId"));

        list.performItemClick(null, 1, 1);
        shadowOf(getMainLooper()).idle();
        // For a locked room the dialog is shown under this tag; the idle() above lets the fragment
        // transaction run first.
        View dialog = activity.getSupportFragmentManager().findFragmentByTag("WWK_log PasswordDialogFragment").getView();
        EditText pwd = dialog.findViewById(R.id.pwd_edit);
        pwd.setText("4321");
        dialog.findViewById(R.id.pwd_confirm).performClick();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password must not reach the callback, so no second broadcast is sent.
        assertEquals(1, sent.size());
        pwd.setText("1234");
        dialog.findViewById(R.id.pwd_confirm).performClick();
        assertEquals("100012", sent.get(1).getStringExtra("roomId"));
        assertEquals("1234", sent.get(1).getStringExtra("roomPwd"));
    }

    @Test
    public void searchWithoutRoom() throws Exception {
        //不足 5 位：提示且不请求
        assertFalse(search("1234", 50));
        assertEquals("请输入正确的房间号", ShadowToast.getTextOfLatestToast());
        // 99999 matches no room number, so the no-room reply should reveal the message area.
        assertTrue(search("99999", 3000));
        assertEquals(View.VISIBLE, view.findViewById(R.id.message_ll).getVisibility());
    }

    @Test
    public void backDismisses() {
        view.findViewById(R.id.search_back).performClick();
        assertFalse(activity.popup.isShowing());
    }

    @Test
    public void shareActivityStartsFromManifest() throws Exception {
        // Fails if the activity is not declared in the manifest; setup() then only has to create,
        // start and resume it without throwing.
        assertNotNull(activity.getPackageManager().getActivityInfo(new ComponentName(activity, WBShareActivity.class), 0));
        Robolectric.buildActivity(WBShareActivity.class).setup();
    }
}
