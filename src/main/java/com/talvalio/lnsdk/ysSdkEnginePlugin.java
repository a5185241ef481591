/*
 * Adapts the Nox game SDK to the host's PluginProtocol. initActivity stores the activity in a
 * static field and starts SDK initialization, login records the account token and uid, uploadRole
 * caches role details that pay reuses, and onExit runs the SDK exit flow. Login and pay results go
 * back to the host through ChannelSdkManager, and logouts go through ChannelListenerContainer with
 * code 7. initActivity must run first, because login and exit depend on sActivity and on the
 * isinit flag it sets asynchronously. uploadRole should run before pay, or the role entity sent
 * with a payment has null fields.
 */
package com.talvalio.lnsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.bignox.sdk.NoxSDKPlatform;
import com.bignox.sdk.export.entity.KSAppEntity;
import com.bignox.sdk.export.entity.KSConsumeEntity;
import com.bignox.sdk.export.entity.KSUserEntity;
import com.bignox.sdk.export.entity.KSUserRoleEntity;
import com.bignox.sdk.export.listener.NoxEvent;
import com.bignox.sdk.export.listener.OnConsumeListener;
import com.bignox.sdk.export.listener.OnCreateRoleListener;
import com.bignox.sdk.export.listener.OnEntryListener;
import com.bignox.sdk.export.listener.OnExitListener;
import com.bignox.sdk.export.listener.OnInitListener;
import com.bignox.sdk.export.listener.OnLoginListener;
import com.bignox.sdk.export.listener.OnLogoutListener;
import com.talvalio.sdk.callback.ExitListener;
import com.talvalio.sdk.callback.RealNameCallBack;
import com.talvalio.sdk.config.Configurationer;
import com.talvalio.sdk.manager.ChannelSdkManager;
import com.talvalio.sdk.plugin.PluginProtocol;
import com.talvalio.sdk.wrapper.ChannelListenerContainer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ysSdkEnginePlugin implements PluginProtocol {

    /**
     * Set only by initActivity. It is static, so every instance shows its dialogs and toasts on
     * the same activity and finishes that same activity.
     */
    private static Activity sActivity;

    /**
     * Token and uid from the last successful login, null until then.
     */
    private String maccesstoken;

    private String muid;

    /**
     * Set on login success and not cleared by logout; isLogined does not read it.
     */
    private boolean isLogin;
    /**
     * Becomes true in the SDK init callback, not when initActivity returns, so a login issued
     * right after init can still be refused.
     */
    private boolean isinit;
    /**
     * Role snapshot written by uploadRole and copied into the role entity of every pay call.
     */
    private String gameRoleId;
    private String gameRoleName;
    private String gameRoleGrade;
    private String roleServiceID;
    private String roleServiceName;
    private String vip;

    /**
     * 启动闪屏页
     *
     * @param activity 用于启动闪屏页的上下文
     */
    @Override
    public void splashAction(Context activity) {
        // Starts the activity from the given context directly, so that context must be able to
        // start activities.
        activity.startActivity(new Intent(activity, SplashActivity.class));
    }

    @Override
    public void onDestory(Context activity) {
    }

    @Override
    public void onExit(final ExitListener exitListener) {
        NoxSDKPlatform.getInstance().noxExit(new OnExitListener() {
            @Override
            public void finish(NoxEvent<KSAppEntity> noxEvent) {
                // Handles three statuses: 4101 reports cancel to the caller, 4102 asks the user
                // through a local dialog, and 0 confirms and terminates. Any other status is
                // ignored and the listener is never called back.
                if (noxEvent.getStatus() == 4101) {
                    exitListener.onCancel();
                } else if (noxEvent.getStatus() == 4102) {
                    // Needs sActivity already set by initActivity. This branch never calls the
                    // ExitListener: the positive button finishes the activity and kills the
                    // process, and the neutral button only dismisses the dialog.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(sActivity);
                    builder.setTitle("退出游戏");
                    builder.setMessage("是否退出游戏？");
                    builder.setCancelable(true);
                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    sActivity.finish();
                                    System.exit(0);
                                }
                            });
                    builder.setNeutralButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                }
                            });
                    builder.show();
                } else if (noxEvent.getStatus() == 0) {
                    // The caller is notified before finish and System.exit(0), because nothing
                    // after the exit runs.
                    exitListener.onConfirm();
                    sActivity.finish();
                    System.exit(0);
                }

            }
        });
    }

    @Override
    public void initActivity(Context context) {
        // Throws ClassCastException if the context is not an Activity.
        sActivity = (Activity) context;
        KSAppEntity appEntity = new KSAppEntity();
        // A missing appid or appkey is only printed, and init still runs with whatever fields were
        // set.
        try {
            appEntity.setAppId(Configurationer.getChannelConf().getValue("appid").toString());
            appEntity.setAppKey(Configurationer.getChannelConf().getValue("appkey").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Initialization finishes asynchronously, and isinit becomes true only inside this
        // callback.
        NoxSDKPlatform.init(appEntity, sActivity, new OnInitListener() {
            @Override
            public void finish(NoxEvent<KSAppEntity> noxEvent) {
                Log.d("YeshenSdkEnginePlugin", "初始化完成");
                isinit = true;
            }
        });

        // Registered right after init is requested, without waiting for it to complete.
        // SDK-initiated logouts are reported to the host with code 7.
        NoxSDKPlatform.getInstance().registerLogoutListener(new OnLogoutListener() {
            @Override
            public void finish(NoxEvent<KSUserEntity> noxEvent) {
                ChannelListenerContainer.getInstance().onResult(7, "LOGOUT SUCCESS", null);

            }
        });

    }

    @Override
    public void initApplication(Context applicationContext) {

        // Reads the channel config and logs the appid; a JSONException is printed and swallowed.
        try {
            Log.e("opposdk", "SDKinit" + Configurationer.getChannelConf().getValue("appid").toString());
            Configurationer.getChannelConf().getValue("appkey").toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void login(Context context) {
        // Checked at call time. A login before the init callback fires is not queued; it gets a
        // toast and code 2.
        if(isinit){
            NoxSDKPlatform.getInstance().noxLogin(new OnLoginListener() {
                @Override
                public void finish(NoxEvent<KSUserEntity> noxEvent) {

                    // May be null on failure, which is why the failure branches guard toString().
                    KSUserEntity noxUser = noxEvent.getObject();
                    // Status 0 maps to code 1, 1116 to code 3 and any other status to code 2.
                    if (noxEvent.getStatus() == 0) {
                        // Token and uid are stored before the host is notified, so they are
                        // already in place when onChannelLogined runs.
                        isLogin = true;
                        maccesstoken = noxUser.getAccessToken();
                        muid = noxUser.getUid();
                        ChannelSdkManager.getInstance().onChannelLogined
                                (1,
                                        "login success",
                                        null);
                    } else if (noxEvent.getStatus() == 1116) {
                        //用户取消
                        ChannelSdkManager.getInstance().onChannelLogined
                                (3,
                                        "LOGIN_CANCEL",
                                        null);
                    } else if (noxEvent.getStatus() == 1003) {
                        // Statuses 1003 and 1006 show their own toasts and 1004 shows none. All
                        // three report code 2 with the same message, as the default branch does.
                        Toast.makeText(sActivity, "未初始化," +
                                "状态码：" + noxEvent.getStatus() + "," +
                                (noxUser != null ? noxUser.toString() : ""), Toast.LENGTH_SHORT).show();
                        ChannelSdkManager.getInstance().onChannelLogined(2, "login fail:", null);
                    } else if (noxEvent.getStatus() == 1004) {
                        ChannelSdkManager.getInstance().onChannelLogined(2, "login fail:", null);
                    } else if (noxEvent.getStatus() == 1006) {
                        Toast.makeText(sActivity, "初始化失败," +
                                "状态码：" + noxEvent.getStatus() + "," +
                                (noxUser != null ? noxUser.toString() : ""), Toast.LENGTH_SHORT).show();

                        ChannelSdkManager.getInstance().onChannelLogined
                                (2,
                                        "login fail:",
                                        null);
                    } else {
                        Toast.makeText(sActivity, "状态码：" + noxEvent.getStatus() + "," +
                                "msg:" + noxEvent.getMessage() + "," +
                                "obj:" + (noxUser != null ? noxUser.toString() : ""), Toast.LENGTH_SHORT).show();
                        ChannelSdkManager.getInstance().onChannelLogined(2, "login fail:", null);
                    }
                }
            });
        }else {
            Toast.makeText(sActivity, "SDK初始化未完成请稍后", Toast.LENGTH_SHORT).show();
            ChannelSdkManager.getInstance().onChannelLogined
                    (2,
                            "login Failure",
                            null);
        }


    }

    @Override
    public void logout() {
        // The host hears code 7 only from the SDK callback. The stored token, uid and isLogin stay
        // as they were.
        NoxSDKPlatform.getInstance().noxLogout(new OnLogoutListener() {
            @Override
            public void finish(NoxEvent<KSUserEntity> noxEvent) {
                ChannelListenerContainer.getInstance().onResult(7, "LOGOUT SUCCESS", null);
            }
        });


    }

    @Override
    public void accountSwitch(Context context) {
    }

    @Override
    public HashMap<String, Object> getLoginExt() {
        // Returns a new map on each call, so a caller's changes do not carry over; getPayExt
        // builds the same content.
        HashMap<String, Object> ext = new HashMap<String, Object>();
        ext.put("channel_sdk_version", "4.2");
        return ext;
    }

    @Override
    public HashMap<String, Object> getPayExt() {
        HashMap<String, Object> ext = new HashMap<String, Object>();
        ext.put("channel_sdk_version", "4.2");
        return ext;
    }

    @Override
    public HashMap<String, Object> getLoginResult() {
        // Always null, so callers must handle a missing login result map.
        return null;
    }

    @Override
    public JSONObject getLoginData() {
        // Built fresh on each call. org.json drops keys put with a null value, so before a
        // successful login the returned object is empty.
        JSONObject ext = new JSONObject();
        try {
            ext.put("accessToken", maccesstoken);
            ext.put("uid", muid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ext;
    }

    @Override
    public JSONObject getPayData() {
        return null;
    }

    @Override
    public HashMap<String, Object> geyPayResult() {
        return null;
    }

    @Override
    public boolean isLogined() {
        return false;
    }

    @Override
    public void uploadRole(Map gameData) {
        // Every key is required. A missing key makes get return null and toString throw; the broad
        // catch prints the error. Fields assigned before the failure keep their new values, and no
        // SDK call is made.
        try {
            gameRoleId = gameData.get("role_id").toString();
            gameRoleName = gameData.get("role_name").toString();
            gameRoleGrade = gameData.get("level").toString();
            roleServiceID = gameData.get("server_id").toString();
            roleServiceName = gameData.get("server_name").toString();
            vip = gameData.get("vip").toString();
            String uplodType = gameData.get("type").toString();

            Log.e("uploadRole", "gameRoleId" + gameRoleId);
            Log.e("uploadRole", "gameRoleName" + gameRoleName);
            Log.e("uploadRole", "gameRoleGrade" + gameRoleGrade);
            Log.e("uploadRole", "roleServiceID" + roleServiceID);
            Log.e("uploadRole", "roleServiceName" + roleServiceName);


            final KSUserRoleEntity roleModel = new KSUserRoleEntity();
            roleModel.setRoleId(gameRoleId);
            roleModel.setRoleName(gameRoleName);
            roleModel.setRoleGrade(gameRoleGrade);
            // The current clock time is sent as the creation time on every upload.
            roleModel.setRoleCreateTime(System.currentTimeMillis());
            roleModel.setServerId(roleServiceID);
            roleModel.setServerName(roleServiceName);
            // Zone id and name are fixed literals, the same ones pay sends.
            roleModel.setZoneId("区域ID");
            roleModel.setZoneName("区域名称");
            roleModel.setVip(vip);

            // Runs on every upload, whatever the type, and its result is only logged.
            NoxSDKPlatform.getInstance().noxCreateRole(roleModel, new OnCreateRoleListener() {
                @Override
                public void finish(NoxEvent<KSUserRoleEntity> noxEvent) {
                    Log.e("uploadRole", noxEvent.getStatus() + "," +
                            "msg:" + noxEvent.getMessage());
                }
            });


            // Only the "create" type also calls noxEntryGame, whose result is ignored.
            if ("create".equals(uplodType)) {
                NoxSDKPlatform.getInstance().noxEntryGame(roleModel, new OnEntryListener() {
                    @Override
                    public void finish(NoxEvent<KSUserRoleEntity> noxEvent) {
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void pay(JSONObject params) throws JSONException {
        // Rebuilt from the fields cached by uploadRole; without a prior upload every role value is
        // null.
        final KSUserRoleEntity roleModel = new KSUserRoleEntity();
        roleModel.setRoleId(gameRoleId);
        roleModel.setRoleName(gameRoleName);
        roleModel.setRoleGrade(gameRoleGrade);
        roleModel.setRoleCreateTime(System.currentTimeMillis());
        roleModel.setServerId(roleServiceID);
        roleModel.setServerName(roleServiceName);
        roleModel.setZoneId("区域ID");
        roleModel.setZoneName("区域名称");
        roleModel.setVip(vip);

        Log.e("ConsumeActivity", "start consume1111");
        KSConsumeEntity consumeEntity = new KSConsumeEntity();
        // Each params.get throws JSONException for a missing key, which propagates to the caller
        // before anything is sent.
        consumeEntity.setGoodsTitle(params.get("GoodsTitle").toString());
        consumeEntity.setGoodsDesc(params.get("GoodsDesc").toString());
        consumeEntity.setGoodsOrderId(params.get("GoodsOrderId").toString());
        // OrderCoin must parse as a long. For example, "600" gives 600, while "6.00" throws
        // NumberFormatException, also before the SDK is called.
        consumeEntity.setOrderCoin(Long.parseLong(params.get("OrderCoin").toString()));
        consumeEntity.setNotifyUrl("");
        consumeEntity.setPrivateInfo(params.get("privateinfo").toString());

        // The outcome reaches the host only through this callback, not through pay's return.
        NoxSDKPlatform.getInstance().noxConsume(consumeEntity, roleModel, new OnConsumeListener() {
            @Override
            public void finish(NoxEvent<KSConsumeEntity> noxEvent) {
                // Status 0 maps to code 1, 1509 to code 3, 1510 to none and any other to code 2.
                if (noxEvent.getStatus() == 0) {
                    ChannelSdkManager.getInstance().onChannelPay(1, "pay success", null);
                } else if (noxEvent.getStatus() == 1510) {
                    // 状态码1510不做处理
                } else if (noxEvent.getStatus() == 1509) {
                    ChannelSdkManager.getInstance().onChannelPay(3, "pay cancle", null);
                } else if (noxEvent.getStatus() == 1503) {
                    // Status 1503 and the default branch report the same code 2 and message.
                    ChannelSdkManager.getInstance().onChannelPay(2, "pay fail, fail code=", null);
                } else {
                    ChannelSdkManager.getInstance().onChannelPay(2, "pay fail, fail code=", null);
                }
            }
        });


    }

    /**
     * Empty; the passed login data is not used.
     */
    @Override
    public void loginDataCallback(JSONObject param) {

    }

    /**
     * Empty: no real-name check runs and the callback is never invoked.
     */
    @Override
    public void verifyRealName(RealNameCallBack realNameCallBack) {

    }

    public void ownLogined(JSONObject data) {

    }

}
