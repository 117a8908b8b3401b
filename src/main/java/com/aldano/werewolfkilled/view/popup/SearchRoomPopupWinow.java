/*
 * Builds a full-screen search popup that looks up game rooms by keyword and lets the user enter
 * one from the result list. The constructor binds the views, attaches one adapter to the shared
 * resultBeenList and wires three listeners: back, search and item click. Search posts the keyword,
 * login token, client id and room sub-type, shows a loading layer while the request runs and fills
 * the list or the no-room layout from the response. Picking a room sends an enter-room broadcast
 * carrying its roomId, going first through a password dialog if the room has a password.
 */
package com.aldano.werewolfkilled.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldano.werewolfkilled.R;
import com.aldano.werewolfkilled.WereWolfKilledApplication;
import com.aldano.werewolfkilled.adapter.GameRoomAdapter;
import com.aldano.werewolfkilled.bean.GameRoomBean;
import com.aldano.werewolfkilled.bean.RoomSubType;
import com.aldano.werewolfkilled.broadcast.AppBroadcastHelper;
import com.aldano.werewolfkilled.dialog.PasswordDialogFragment;
import com.aldano.werewolfkilled.net.NSAsyncHttpClient;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.aldano.werewolfkilled.util.common.AppLog;
import com.aldano.werewolfkilled.util.common.CommonUtils;
import com.aldano.werewolfkilled.util.common.GsonUtils;
import com.aldano.werewolfkilled.util.common.MyToastUtils;
import com.aldano.werewolfkilled.value.WereWolfConstants;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SearchRoomPopupWinow Class
 * 搜索房间弹窗
 */

public class SearchRoomPopupWinow extends PopupWindow {

    private String TAG = "WWK_log "+SearchRoomPopupWinow.class.getSimpleName();
    private Context context;
    private ImageView search_back;//返回
    private EditText search_edit;//输入框
    private TextView search_room_btn;//搜索按钮
    private ListView listview;
    private GameRoomAdapter roomAdapter;
    /**
     * The adapter made in initPopupWindowView wraps this list, so clear/addAll here followed by
     * notifyDataSetChanged is what refreshes the rows on screen.
     */
    private List<GameRoomBean.ResultBean> resultBeenList = new ArrayList<>();//房间对象集合
    private LinearLayout message_ll;//无此房间布局
    private LinearLayout loading_layout;//加载页面
    private RoomSubType roomsubType;//房间类型
    private FragmentManager fragmentManager;

    /**
     * 构造函数
     */
    public SearchRoomPopupWinow(Context context, View contentView, RoomSubType roomsubType, FragmentManager fragmentManager) {
        // Both sizes are MATCH_PARENT, so the popup covers the whole window; focusable true lets
        // search_edit receive keyboard input inside the popup.
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.context = context;
        this.roomsubType = roomsubType;
        this.fragmentManager = fragmentManager;
        // Views must be bound here, before any search runs, because the request callbacks use
        // loading_layout, message_ll and search_edit.
        initPopupWindowView(contentView);
    }

    /**
     * 初始化页面
     */
    private void initPopupWindowView(View contentView) {
        loading_layout = contentView.findViewById(R.id.loading_layout);
        message_ll = contentView.findViewById(R.id.message_ll);
        search_back = contentView.findViewById(R.id.search_back);
        search_edit = contentView.findViewById(R.id.search_edit);
        search_room_btn = contentView.findViewById(R.id.search_room_btn);

        listview = contentView.findViewById(R.id.listview);
        listview.setCacheColorHint(Color.TRANSPARENT);//取消点击时的黑色背景
        listview.setDivider(null);//没有分割线
        roomAdapter = new GameRoomAdapter(context, resultBeenList);
        listview.setAdapter(roomAdapter);

        search_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭windowpop弹出窗
                if (isShowing()) {
                    // Dismiss only while showing, so a repeated back tap is a no-op.
                    dismiss();
                }
            }
        });
        //搜索按钮点击事件
        search_room_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is checked after trimming, so "1234" or "  1234 " shows the toast
                // and no request is sent, while "12345" goes to the search.
                if (search_edit.getText().toString().trim().length() < 5) {
                    MyToastUtils.makeToast(context, "请输入正确的房间号");
                } else {
                    // A tap is dropped when CommonUtils.isFastDoubleClick() reports a repeat, so
                    // one quick double tap does not post the search twice.
                    if (!CommonUtils.isFastDoubleClick()) {
                        getSearchGameRoomDetail(search_edit.getText().toString().trim(), roomsubType);
                    }
                }
            }
        });

        //listview item点击事件
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Does nothing when the list is empty.
                if (resultBeenList.size() != 0) {
                    // A null or empty password means an open room, so the broadcast is sent at
                    // once with only roomId.
                    if (resultBeenList.get(position).getPassword() == null || resultBeenList.get(position).getPassword().equals("")) {
                        AppLog.i(TAG, "选择没有密码的房间");
                        Bundle bundle = new Bundle();
                        bundle.putString("roomId", resultBeenList.get(position).getRoomId());
                        // Receivers of this action are expected to read the "roomId" key from the
                        // bundle.
                        AppBroadcastHelper.getInstance().sendBroadcast("com.aldano.active_enter_room", 1048581, bundle);
                    } else {
                        AppLog.i(TAG, "选择有密码的房间");
                        //弹出密码框
                        PasswordDialogFragment.newInstance(resultBeenList.get(position).getPassword(), new PasswordDialogFragment.PwdCallBack() {
                            @Override
                            public void getPwd(String pwd) {
                                //跳转到房间的广播
                                Bundle bundle = new Bundle();
                                // position is final so the callback, which runs later, can read
                                // the same list slot.
                                bundle.putString("roomId", resultBeenList.get(position).getRoomId());
                                bundle.putString("roomPwd", pwd);
                                AppBroadcastHelper.getInstance().sendBroadcast("com.aldano.active_enter_room", 1048581, bundle);
                            }
                        }).show(fragmentManager, "WWK_log PasswordDialogFragment");
                    }
                }
            }
        });
    }

    /**
     * 获取搜索游戏房间信息
     */
    public void getSearchGameRoomDetail(String keyWord, RoomSubType roomsubType) {
        NSAsyncHttpClient client = new NSAsyncHttpClient();
        RequestParams params = new RequestParams();
        // Token and client id are read from the application's current user at call time.
        params.put("login_token", WereWolfKilledApplication.getmUserBase().getToken());
        params.put("clientId", WereWolfKilledApplication.getmUserBase().getClient_id());
        params.put("keyWord", keyWord);
        params.put("subType", roomsubType);
        client.post(WereWolfConstants.WWK_SEARCH_ROOM, params, new BaseJsonHttpResponseHandler<GameRoomBean>() {
            @Override
            public void onStart() {
                super.onStart();
                //加载页面
                loading_layout.setVisibility(View.VISIBLE);
                //关闭键盘
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The window token of search_edit is used to close the soft keyboard that was open
                // for typing.
                imm.hideSoftInputFromWindow(search_edit.getWindowToken(), 0);
                AppLog.i(TAG, "请求 onStart");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, GameRoomBean response) {
                AppLog.i(TAG, "onSuccess=" + rawJsonResponse);
                //移除加载页
                loading_layout.setVisibility(View.GONE);
                try {
                    // The raw body is parsed here only to test for a "reason" key; the Gson parse
                    // on the next branch builds the bean.
                    JSONObject object = new JSONObject(rawJsonResponse);
                    // A body without "reason" is treated as carrying room data; one with it shows
                    // the no-room layout.
                    if (!object.has("reason")) {
                        //有房间信息
                        AppLog.i(TAG, "通过查询拿到房间的数据" + rawJsonResponse);
                        GameRoomBean bean = GsonUtils.json2Bean(rawJsonResponse, GameRoomBean.class);
                        if (bean == null) {
                            // If the body cannot be mapped to a bean, the list and message layout
                            // stay as they were.
                            return;
                        } else if (bean.isOk()) {
                            AppLog.i(TAG, "给listview设置 adapter");
                            // Old results are cleared before new ones are added, so two searches
                            // never mix; when isOk() is false nothing here runs and the previous
                            // list stays.
                            resultBeenList.clear();
                            if (bean != null && bean.getResult() != null) {
                                //移除没有房间提示图
                                message_ll.setVisibility(View.GONE);
                                resultBeenList.addAll(bean.getResult());
                                roomAdapter.notifyDataSetChanged();
                            }
                            // A successful reply whose result is null or empty ends here with zero
                            // rows, so the no-room layout is shown.
                            if (resultBeenList.size() == 0) {
                                //弹出没有房间提示图
                                message_ll.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        //没有房间
                        message_ll.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    // Malformed JSON is only printed; the loading layer was already hidden above,
                    // so the screen does not stay blocked.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, GameRoomBean errorResponse) {
                //移除加载页
                loading_layout.setVisibility(View.GONE);
                // A failed request only hides the loading layer and logs; the list and the no-room
                // layout keep their previous state.
                AppLog.i(TAG, statusCode + "_onFailure=" + rawJsonData);
            }

            @Override
            protected GameRoomBean parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                // Its return value is the response object handed to onSuccess or onFailure; when
                // the body has no "reason" key it returns null.
                JSONObject object = new JSONObject(rawJsonData);
                if (object.has("reason")) {
                    AppLog.i(TAG, "通过查询拿到房间的数据" + rawJsonData);
                    GameRoomBean bean = GsonUtils.json2Bean(rawJsonData, GameRoomBean.class);
                    if (bean != null && bean.isOk() && bean.getResult() != null) {
                        AppLog.i(TAG, "给listview设置 adapter");
                        // This swaps in a new list and a new adapter, so the item click listener,
                        // which reads the field, then uses the list returned here.
                        resultBeenList = bean.getResult();
                        roomAdapter = new GameRoomAdapter(context, resultBeenList);
                        listview.setAdapter(roomAdapter);
                        roomAdapter.notifyDataSetChanged();
                    }
                    return GsonUtils.json2Bean(rawJsonData, GameRoomBean.class);
                }
                return null;
            }
        });
    }

}
