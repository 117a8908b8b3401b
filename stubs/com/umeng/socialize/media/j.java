package com.umeng.socialize.media;

import android.app.Activity;

/**
 * 分享 SDK 微博回调页基类的替身（SDK 不可得），只是一个空 Activity。
 */
public class j extends Activity {
}
