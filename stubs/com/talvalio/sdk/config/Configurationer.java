/* Stand-in for the host framework's settings: the channel's settings come from channel_conf.json. */
package com.talvalio.sdk.config;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

public class Configurationer {

    private final JSONObject values;

    private Configurationer(JSONObject values) {
        this.values = values;
    }

    public static Configurationer getChannelConf() throws JSONException {
        InputStream in = Configurationer.class.getResourceAsStream("/channel_conf.json");
        return new Configurationer(new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));
    }

    /** Throws JSONException for a key that is missing. */
    public Object getValue(String key) throws JSONException {
        return values.get(key);
    }
}
