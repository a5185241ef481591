/* Stand-in for the host framework's type through which it passes on the game activity's lifecycle. */
package com.talvalio.sdk.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public abstract class IPluginActivity {

    public IPluginActivity(Activity activity) {
    }

    public abstract void finish();
    public abstract void onConfigurationChanged(Configuration configuration);
    public abstract void onCreate();
    public abstract void onDestroy();
    public abstract void onNewIntent(Intent intent);
    public abstract void onPause();
    public abstract void onRestart();
    public abstract void onResume();
    public abstract void onStart();
    public abstract void onStop();
    public abstract void startActivity(Intent intent);
    public abstract void startActivity(Intent intent, Bundle bundle);
    public abstract void startActivityForResult(Intent intent, int i);
    public abstract void startActivityForResult(Intent intent, int i, Bundle bundle);
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
