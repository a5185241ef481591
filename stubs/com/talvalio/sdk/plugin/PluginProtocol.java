/* Stand-in for the host framework's plugin type, which no registry serves. */
package com.talvalio.sdk.plugin;

import android.content.Context;

import com.talvalio.sdk.callback.ExitListener;
import com.talvalio.sdk.callback.RealNameCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface PluginProtocol {
    void splashAction(Context activity);
    void onDestory(Context activity);
    void onExit(ExitListener exitListener);
    void initActivity(Context context);
    void initApplication(Context applicationContext);
    void login(Context context);
    void logout();
    void accountSwitch(Context context);
    HashMap<String, Object> getLoginExt();
    HashMap<String, Object> getPayExt();
    HashMap<String, Object> getLoginResult();
    JSONObject getLoginData();
    JSONObject getPayData();
    HashMap<String, Object> geyPayResult();
    boolean isLogined();
    void uploadRole(Map gameData);
    void pay(JSONObject params) throws JSONException;
    void loginDataCallback(JSONObject param);
    void verifyRealName(RealNameCallBack realNameCallBack);
}
