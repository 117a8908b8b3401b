package com.aldano.werewolfkilled.value;

/**
 * WereWolfConstants Class
 * 常量
 */

public class WereWolfConstants {
    /**
     * 搜索房间（游戏服务器在本机）
     */
    public static final String WWK_SEARCH_ROOM = "http://localhost:18420/room/search";
}
