/*
 * Forwards host activity lifecycle events to the Nox SDK singleton. Pause, resume, destroy and
 * activity results go to NoxSDKPlatform.getInstance(). The other hooks and all four startActivity
 * overloads have empty bodies. The constructor passes the activity to IPluginActivity and also
 * keeps it in a field. The only shared state is the SDK singleton, so the SDK sees its events in
 * whatever order the host calls these hooks.
 */
package com.talvalio.lnsdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.bignox.sdk.NoxSDKPlatform;
import com.talvalio.sdk.plugin.IPluginActivity;

public class ysPluginActivity extends IPluginActivity {

    private Activity activity;

    public ysPluginActivity(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void finish() {
    }

    public void onConfigurationChanged(Configuration configuration) {
    }

    public void onCreate() {
    }

    public void onDestroy() {
        Log.d("YeshenPluginActivity", "onDestroy");
        NoxSDKPlatform.getInstance().noxDestroy();
    }

    public void onNewIntent(Intent intent) {
    }

    public void onPause() {
        NoxSDKPlatform.getInstance().noxPause();
    }

    public void onRestart() {
    }

    public void onResume() {
        NoxSDKPlatform.getInstance().noxResume();
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void startActivity(Intent intent) {
    }

    public void startActivity(Intent intent, Bundle bundle) {
    }

    public void startActivityForResult(Intent intent, int i) {
    }

    public void startActivityForResult(Intent intent, int i, Bundle bundle) {
    }

    /**
     * Passes all three arguments through unchanged with no filtering by request code, so every
     * result the host delivers reaches the SDK.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        NoxSDKPlatform.getInstance().noxActivityResult(requestCode, resultCode, data);


    }
}
