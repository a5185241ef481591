/* Stand-in for the host framework's receiver of login and pay results: it logs and keeps the last one. */
package com.talvalio.sdk.manager;

import android.util.Log;

import org.json.JSONObject;

public class ChannelSdkManager {

    private static final ChannelSdkManager instance = new ChannelSdkManager();

    public int lastCode;
    public String lastMessage;

    public static ChannelSdkManager getInstance() {
        return instance;
    }

    public void onChannelLogined(int code, String message, JSONObject data) {
        keep("onChannelLogined", code, message);
    }

    public void onChannelPay(int code, String message, JSONObject data) {
        keep("onChannelPay", code, message);
    }

    private void keep(String call, int code, String message) {
        Log.i("ChannelSdkManager", call + " " + code + " " + message);
        lastCode = code;
        lastMessage = message;
    }
}
