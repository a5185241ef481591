/*
 * Stand-in for the channel's sign-in and billing SDK, which no registry serves. Each call logs
 * what it was given under the tag "NoxSDK" and answers at once: billing answers unpaid (1503).
 */
package com.bignox.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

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

import java.util.UUID;

public class NoxSDKPlatform {

    private static final String TAG = "NoxSDK";
    private static final NoxSDKPlatform instance = new NoxSDKPlatform();
    private static Integer nextStatus;

    private KSAppEntity app;
    private OnLogoutListener logoutListener;

    public static void init(KSAppEntity appEntity, Activity activity, OnInitListener listener) {
        Log.d(TAG, "init appId=" + appEntity.getAppId());
        instance.app = appEntity;
        listener.finish(answer("init", 0, appEntity));
    }

    public static NoxSDKPlatform getInstance() {
        return instance;
    }

    /** For tests only: the status of the next answer, whatever the call. */
    public static void setNextStatus(int status) {
        nextStatus = status;
    }

    private static <T> NoxEvent<T> answer(String call, int status, T object) {
        if (nextStatus != null) {
            status = nextStatus;
            nextStatus = null;
        }
        Log.d(TAG, call + " -> " + status);
        return new NoxEvent<T>(status, call + " status " + status, object);
    }

    public void registerLogoutListener(OnLogoutListener listener) {
        logoutListener = listener;
    }

    /** Plays a logout started from the SDK's own account screen, which the stand-in doesn't have. */
    public void playAccountLogout() {
        logoutListener.finish(answer("account logout", 0, (KSUserEntity) null));
    }

    public void noxLogin(OnLoginListener listener) {
        KSUserEntity user = new KSUserEntity(UUID.randomUUID().toString(), UUID.randomUUID().toString());
        NoxEvent<KSUserEntity> event = answer("noxLogin", 0, user);
        if (event.getStatus() == 0) {
            Log.d(TAG, "noxLogin uid=" + user.getUid() + " accessToken=" + user.getAccessToken());
        } else {
            event = new NoxEvent<KSUserEntity>(event.getStatus(), event.getMessage(), null);
        }
        listener.finish(event);
    }

    public void noxLogout(OnLogoutListener listener) {
        listener.finish(answer("noxLogout", 0, (KSUserEntity) null));
    }

    public void noxCreateRole(KSUserRoleEntity role, OnCreateRoleListener listener) {
        Log.d(TAG, "noxCreateRole roleId=" + role.getRoleId() + " serverId=" + role.getServerId());
        listener.finish(answer("noxCreateRole", 0, role));
    }

    public void noxEntryGame(KSUserRoleEntity role, OnEntryListener listener) {
        Log.d(TAG, "noxEntryGame roleId=" + role.getRoleId() + " serverId=" + role.getServerId());
        listener.finish(answer("noxEntryGame", 0, role));
    }

    public void noxConsume(KSConsumeEntity order, KSUserRoleEntity role, OnConsumeListener listener) {
        Log.d(TAG, "noxConsume order=" + order.getGoodsOrderId() + " coin=" + order.getOrderCoin() + " roleId=" + role.getRoleId());
        listener.finish(answer("noxConsume", 1503, order));
    }

    public void noxExit(OnExitListener listener) {
        listener.finish(answer("noxExit", 4102, app));
    }

    public void noxPause() {
        Log.d(TAG, "noxPause");
    }

    public void noxResume() {
        Log.d(TAG, "noxResume");
    }

    public void noxDestroy() {
        Log.d(TAG, "noxDestroy");
    }

    public void noxActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "noxActivityResult requestCode=" + requestCode + " resultCode=" + resultCode + " data=" + data);
    }
}
