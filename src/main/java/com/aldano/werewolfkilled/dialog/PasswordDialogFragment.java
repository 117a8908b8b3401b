/*
 * Asks for a room password and passes it on only when it matches the expected one. newInstance
 * stores the expected password and a callback, and the confirm button compares the typed text
 * against them. On a match it calls back with the text and closes; otherwise it shows a "密码错误"
 * toast and stays open for another try.
 */
package com.aldano.werewolfkilled.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.aldano.werewolfkilled.R;
import com.aldano.werewolfkilled.util.common.MyToastUtils;

/**
 * PasswordDialogFragment Class
 * 房间密码输入框
 */

public class PasswordDialogFragment extends DialogFragment {

    private String roomPassword;
    private PwdCallBack callBack;

    public interface PwdCallBack {
        void getPwd(String pwd);
    }

    public static PasswordDialogFragment newInstance(String roomPassword, PwdCallBack callBack) {
        PasswordDialogFragment fragment = new PasswordDialogFragment();
        fragment.roomPassword = roomPassword;
        fragment.callBack = callBack;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_password, container, false);
        final EditText pwd_edit = view.findViewById(R.id.pwd_edit);
        view.findViewById(R.id.pwd_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = pwd_edit.getText().toString();
                // Exact, case-sensitive comparison; if roomPassword is null, nothing matches
                // because equals(null) is false.
                if (pwd.equals(roomPassword)) {
                    // The callback runs before dismiss, while the dialog is still attached.
                    callBack.getPwd(pwd);
                    dismiss();
                } else {
                    MyToastUtils.makeToast(getActivity(), "密码错误");
                }
            }
        });
        return view;
    }
}
