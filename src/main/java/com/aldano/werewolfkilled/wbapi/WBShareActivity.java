package com.aldano.werewolfkilled.wbapi;

import com.umeng.socialize.media.j;

/**
 * WBShareActivity Class
 * 微博通信
 */

public class WBShareActivity extends j {
}
