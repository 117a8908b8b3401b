/*
 * Holds the user's token and client id, both starting empty, with no setters here.
 */
package com.aldano.werewolfkilled.bean;

/**
 * UserBase Class
 * 用户信息
 */

public class UserBase {
    private String token = "";
    private String client_id = "";

    public String getToken() {
        return token;
    }

    public String getClient_id() {
        return client_id;
    }
}
