/*
 * Lists search results as single text rows. The platform's one-line item layout makes the base
 * ArrayAdapter hand back a TextView, which getView only relabels.
 */
package com.aldano.werewolfkilled.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.aldano.werewolfkilled.bean.GameRoomBean;

import java.util.List;

/**
 * GameRoomAdapter Class
 * 房间列表适配器
 */

public class GameRoomAdapter extends ArrayAdapter<GameRoomBean.ResultBean> {

    public GameRoomAdapter(Context context, List<GameRoomBean.ResultBean> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        GameRoomBean.ResultBean bean = getItem(position);
        //显示房间号，有密码的加标记
        boolean locked = bean.getPassword() != null && !bean.getPassword().equals("");
        view.setText(locked ? bean.getRoomId() + " 有密码" : bean.getRoomId());
        return view;
    }
}
