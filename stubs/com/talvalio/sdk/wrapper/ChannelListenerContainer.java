/* Stand-in for the host framework's receiver of channel results: it logs and keeps the last one. */
package com.talvalio.sdk.wrapper;

import android.util.Log;

import org.json.JSONObject;

public class ChannelListenerContainer {

    private static final ChannelListenerContainer instance = new ChannelListenerContainer();

    public int lastCode;
    public String lastMessage;

    public static ChannelListenerContainer getInstance() {
        return instance;
    }

    public void onResult(int code, String message, JSONObject data) {
        Log.i("ChannelListenerContainer", "onResult " + code + " " + message);
        lastCode = code;
        lastMessage = message;
    }
}
