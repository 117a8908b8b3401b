/*
 * Shape of the search reply that Gson fills by field name: an ok flag plus a list of rooms, each
 * with an id and a password.
 */
package com.aldano.werewolfkilled.bean;

import java.util.List;

/**
 * GameRoomBean Class
 * 搜索房间结果
 */

public class GameRoomBean {
    private boolean ok;
    /**
     * Left null when the reply carries no result array.
     */
    private List<ResultBean> result;

    public boolean isOk() {
        return ok;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String roomId;
        private String password;

        public String getRoomId() {
            return roomId;
        }

        public String getPassword() {
            return password;
        }
    }
}
