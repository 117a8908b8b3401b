/*
 * Serves the search address from WereWolfConstants on localhost, reads a URL-encoded form body,
 * and answers with JSON for the fixed rooms whose type equals subType and whose number contains
 * keyWord.
 */
package com.aldano.werewolfkilled.server;

import com.aldano.werewolfkilled.value.WereWolfConstants;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * 游戏服务器的替身：本机 HTTP 服务，按号码和类型搜房。
 */
public class GameServerStub {

    //房间号, 类型, 密码
    private static final String[][] ROOMS = {
            {"100011", "NORMAL", ""}, {"100012", "NORMAL", "1234"}, {"100013", "ADVANCED", ""}};

    public static HttpServer start() throws IOException {
        URI uri = URI.create(WereWolfConstants.WWK_SEARCH_ROOM);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", uri.getPort()), 0);
        server.createContext(uri.getPath(), exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next().split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
            }
            StringBuilder result = new StringBuilder();
            for (String[] room : ROOMS) {
                if (room[1].equals(form.get("subType")) && room[0].contains(form.get("keyWord"))) {
                    result.append(result.length() > 0 ? "," : "")
                            .append("{\"roomId\":\"" + room[0] + "\",\"password\":\"" + room[2] + "\"}");
                }
            }
            byte[] answer = (result.length() == 0 ? "{\"ok\":true,\"reason\":\"no room\"}"
                    : "{\"ok\":true,\"result\":[" + result + "]}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return server;
    }
}
