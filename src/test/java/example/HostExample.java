/*
 * Runs the plugin the way a host would, printing every log line and the plugin's answers to
 * standard output instead of asserting. It initialises the application then the activity before
 * logging in, uploads a created role so the pay call has a role, then logs out, shows the splash
 * and answers the exit dialog. Last it forwards lifecycle calls and drives the safety keyboard
 * through its listeners.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.talvalio.lnsdk.SplashActivity;
import com.talvalio.lnsdk.ysPluginActivity;
import com.talvalio.lnsdk.ysSdkEnginePlugin;
import com.talvalio.sdk.callback.ExitListener;
import com.talvalio.sdk.plugin.IPluginActivity;
import com.talvalio.sdk.plugin.PluginProtocol;
import com.unionpay.tsmservice.widget.UPSaftyKeyboard;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the host framework's part: loads the plugin into a game activity, calls it in a game's
 * order and prints what comes back; then a caller of the safety keyboard.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        // Sends every Log call, the NoxSDK and ChannelSdkManager lines included, to standard
        // output.
        ShadowLog.stream = System.out;
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // Held through PluginProtocol, as a host would hold it.
        PluginProtocol plugin = new ysSdkEnginePlugin();
        IPluginActivity pluginActivity = new ysPluginActivity(game);

        // Both init calls come before login; PluginTest shows login without initActivity fails
        // with code 2.
        plugin.initApplication(game.getApplication());
        plugin.initActivity(game);
        plugin.login(game);
        System.out.println("login data: " + plugin.getLoginData() + ", login ext: " + plugin.getLoginExt());

        Map<String, Object> role = new HashMap<>();
        role.put("role_id", "1001");
        role.put("role_name", "剑客");
        role.put("level", "12");
        role.put("server_id", "s1");
        role.put("server_name", "一区");
        role.put("vip", "2");
        role.put("type", "create");
        // Type create makes the SDK both create the role and enter the game.
        plugin.uploadRole(role);
        // All five order keys are given; PluginTest shows a missing one throws JSONException.
        plugin.pay(new JSONObject().put("GoodsTitle", "60 元宝").put("GoodsDesc", "充值 60 元宝")
                .put("GoodsOrderId", "order-1").put("OrderCoin", "600").put("privateinfo", "game-info"));
        plugin.logout();

        plugin.splashAction(game);
        Intent splash = shadowOf(game).getNextStartedActivity();
        System.out.println("started: " + splash.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        // Three seconds pass the 2000 ms delay, so this prints true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("splash finished: " + shown.isFinishing());

        // Unforced, the platform answers the exit call with 4102, which opens the dialog read
        // below.
        plugin.onExit(new ExitListener() {
            @Override
            public void onCancel() {
                System.out.println("exit: onCancel");
            }

            @Override
            public void onConfirm() {
                System.out.println("exit: onConfirm");
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("exit dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
        // The neutral button is the 取消 one, so onCancel prints and the game keeps running.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Prints false for both after the looper has run the click's queued work.
        System.out.println("answered 取消, dialog showing: " + dialog.isShowing() + ", game finishing: " + game.isFinishing());
        System.out.println("toasts: " + ShadowToast.shownToastCount());

        pluginActivity.onPause();
        pluginActivity.onResume();
        // Each call logs its matching nox line.
        pluginActivity.onActivityResult(1, Activity.RESULT_OK, new Intent());
        pluginActivity.onDestroy();

        keyboardExample();
    }

    /** A caller of the safety keyboard: it listens, shows it, moves input to the second editor and hides it. */
    private static void keyboardExample() {
        UPSaftyKeyboard keyboard = new UPSaftyKeyboard();
        keyboard.setOnShowListener(() -> System.out.println("keyboard: shown"));
        keyboard.setOnEditorChangeListener(index -> System.out.println("keyboard: editor " + index));
        keyboard.setOnHideListener(() -> System.out.println("keyboard: hidden"));
        keyboard.show();
        keyboard.changeEditor(1);
        keyboard.hide();
        // Runs the queued messages, printing shown, editor 1 and hidden in that order; showing
        // then prints false.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("keyboard showing: " + keyboard.isShowing());
    }
}
