package com.aldano.werewolfkilled.net;

import com.loopj.android.http.AsyncHttpClient;

/**
 * NSAsyncHttpClient Class
 * 应用网络请求客户端
 */

public class NSAsyncHttpClient extends AsyncHttpClient {
}
