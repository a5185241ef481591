/*
 * Robolectric tests that drive ysSdkEnginePlugin against NoxSDKPlatform and check what reaches the
 * host: result codes kept in ChannelSdkManager and ChannelListenerContainer, toasts, the exit
 * dialog and the lines logged under the tag NoxSDK. Each test gets a fresh game activity and
 * plugin, readied by initActivity in setUp, while the two result holders are shared and have
 * lastCode zeroed before every test. NoxSDKPlatform.setNextStatus gives only the next SDK answer a
 * chosen status, so each status case sets it just before the one call it targets.
 */
package com.talvalio.lnsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.bignox.sdk.NoxSDKPlatform;
import com.talvalio.sdk.callback.ExitListener;
import com.talvalio.sdk.manager.ChannelSdkManager;
import com.talvalio.sdk.plugin.IPluginActivity;
import com.talvalio.sdk.wrapper.ChannelListenerContainer;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {

    /**
     * JUnit makes a new instance per test, so the activity and plugin are fresh each time; setup()
     * takes the activity through create, start and resume.
     */
    private final Activity game = Robolectric.buildActivity(Activity.class).setup().get();
    private final ysSdkEnginePlugin plugin = new ysSdkEnginePlugin();
    /**
     * Both holders come from getInstance and keep lastCode from test to test, hence the reset in
     * setUp.
     */
    private final ChannelSdkManager manager = ChannelSdkManager.getInstance();
    private final ChannelListenerContainer container = ChannelListenerContainer.getInstance();

    @Before
    public void setUp() {
        plugin.initActivity(game);
        manager.lastCode = 0;
        container.lastCode = 0;
    }

    /**
     * Joins every message logged under NoxSDK in logging order, each ended by a newline; with
     * nothing logged it gives "", which the partial-role check relies on.
     */
    private static String noxLog() {
        String log = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NoxSDK")) {
            log += item.msg + "\n";
        }
        return log;
    }

    /**
     * Each key maps to its own name, so the SDK log shows roleId=role_id serverId=server_id.
     */
    private static Map<String, Object> role(String type) {
        Map<String, Object> role = new HashMap<>();
        for (String key : new String[] {"role_id", "role_name", "level", "server_id", "server_name", "vip"}) {
            role.put(key, key);
        }
        role.put("type", type);
        return role;
    }

    private static JSONObject order() throws JSONException {
        return new JSONObject().put("GoodsTitle", "t").put("GoodsDesc", "d").put("GoodsOrderId", "o-1")
                .put("OrderCoin", "600").put("privateinfo", "p");
    }

    @Test
    public void initSendsTheSettingsAndExtsCarryTheSdkVersion() {
        plugin.initApplication(game.getApplication());
        // The first opposdk line must be exactly this text, and 100001 must also show as the appId
        // of the NoxSDK init line.
        assertEquals("SDKinit100001", ShadowLog.getLogsForTag("opposdk").get(0).msg);
        assertTrue(noxLog().contains("init appId=100001"));
        assertEquals("4.2", plugin.getLoginExt().get("channel_sdk_version"));
        assertEquals("4.2", plugin.getPayExt().get("channel_sdk_version"));
    }

    @Test
    public void loginReportsSuccessAndKeepsTheUser() throws Exception {
        assertEquals("{}", plugin.getLoginData().toString());
        plugin.login(game);
        assertEquals(1, manager.lastCode);
        assertEquals("login success", manager.lastMessage);
        JSONObject data = plugin.getLoginData();
        // The kept uid and token must be the random pair the platform logged, so the user passed
        // to the plugin is the one it keeps.
        assertTrue(noxLog().contains("uid=" + data.getString("uid") + " accessToken=" + data.getString("accessToken")));
    }

    @Test
    public void loginBeforeInitToastsAndFails() {
        // A plugin that never had initActivity called fails with code 2 and the toast, and never
        // reaches noxLogin.
        new ysSdkEnginePlugin().login(game);
        assertEquals(2, manager.lastCode);
        assertEquals("SDK初始化未完成请稍后", ShadowToast.getTextOfLatestToast());
        assertFalse(noxLog().contains("noxLogin"));
    }

    @Test
    public void loginStatusesMapToCodesAndToasts() {
        // Each row is the status forced on the login answer, the expected code and the toast
        // count: 1116 gives 3 without a toast, 1004 gives 2 without a toast, and 1006, 1003 and
        // 1234 give 2 with one toast.
        assertLogin(1116, 3, 0);
        assertLogin(1006, 2, 1);
        assertLogin(1003, 2, 1);
        assertLogin(1234, 2, 1);
        assertLogin(1004, 2, 0);
        // No failing status leaves login data behind.
        assertEquals("{}", plugin.getLoginData().toString());
    }

    private void assertLogin(int status, int code, int toasts) {
        // Both counters are cleared per row so a row can't pass on an earlier row's result.
        manager.lastCode = 0;
        ShadowToast.reset();
        NoxSDKPlatform.setNextStatus(status);
        plugin.login(game);
        assertEquals(code, manager.lastCode);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void logoutIsReportedWhicheverSideStartsIt() {
        plugin.logout();
        // Logout results go to ChannelListenerContainer, not to ChannelSdkManager.
        assertEquals(7, container.lastCode);
        assertEquals("LOGOUT SUCCESS", container.lastMessage);
        container.lastCode = 0;
        // Plays a logout begun on the SDK side through the logout listener registered with the
        // platform; the same code 7 must arrive.
        NoxSDKPlatform.getInstance().playAccountLogout();
        assertEquals(7, container.lastCode);
    }

    @Test
    public void uploadRoleEntersTheGameOnlyOnCreate() {
        plugin.uploadRole(role("create"));
        assertTrue(noxLog().contains("noxCreateRole roleId=role_id serverId=server_id"));
        assertTrue(noxLog().contains("noxEntryGame roleId=role_id serverId=server_id"));
        ShadowLog.reset();
        plugin.uploadRole(role("levelup"));
        // A type other than create still calls noxCreateRole but skips noxEntryGame.
        assertTrue(noxLog().contains("noxCreateRole"));
        assertFalse(noxLog().contains("noxEntryGame"));
        ShadowLog.reset();
        Map<String, Object> partial = role("create");
        partial.remove("vip");
        // With vip missing, nothing reaches the SDK at all.
        plugin.uploadRole(partial);
        assertEquals("", noxLog());
    }

    @Test
    public void payMapsConsumeStatusesToCodes() throws Exception {
        plugin.uploadRole(role("create"));
        plugin.pay(order());
        // With no forced status the platform answers 1503, which must come back as code 2.
        assertEquals(2, manager.lastCode);
        assertTrue(noxLog().contains("noxConsume order=o-1 coin=600 roleId=role_id"));
        assertPay(0, 1);
        assertPay(1509, 3);
        // 1510 must leave lastCode at the 0 that assertPay set.
        assertPay(1510, 0);
        assertPay(1234, 2);
    }

    private void assertPay(int status, int code) throws JSONException {
        manager.lastCode = 0;
        NoxSDKPlatform.setNextStatus(status);
        plugin.pay(order());
        assertEquals(code, manager.lastCode);
    }

    @Test
    public void payWithAMissingKeyThrowsAndConsumesNothing() throws Exception {
        JSONObject order = order();
        order.remove("privateinfo");
        // The throw must come before noxConsume is logged.
        assertThrows(JSONException.class, () -> plugin.pay(order));
        assertFalse(noxLog().contains("noxConsume"));
    }

    @Test
    public void exitCancelsOrAsksAndCancelKeepsTheGame() {
        // An array so the anonymous listener can set it; onConfirm fails the test if either exit
        // path confirms.
        boolean[] cancelled = {false};
        ExitListener listener = new ExitListener() {
            @Override
            public void onCancel() {
                cancelled[0] = true;
            }

            @Override
            public void onConfirm() {
                fail();
            }
        };
        // A forced 4101 must call onCancel straight away and show no dialog.
        NoxSDKPlatform.setNextStatus(4101);
        plugin.onExit(listener);
        assertTrue(cancelled[0]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Unforced, the platform answers 4102, which must open the exit dialog.
        plugin.onExit(listener);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出游戏", shadowOf(dialog).getTitle().toString());
        assertEquals("是否退出游戏？", shadowOf(dialog).getMessage().toString());
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Runs the main-looper work queued by the click before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());
    }

    @Test
    public void pluginActivityPassesTheLifecycleToTheSdk() {
        IPluginActivity activity = new ysPluginActivity(game);
        activity.onPause();
        activity.onResume();
        activity.onActivityResult(5, Activity.RESULT_CANCELED, null);
        activity.onDestroy();
        // endsWith, since setUp may already have logged; the four calls must arrive in this order,
        // and RESULT_CANCELED is 0.
        assertTrue(noxLog().endsWith("noxPause\nnoxResume\nnoxActivityResult requestCode=5 resultCode=0 data=null\nnoxDestroy\n"));
    }

    @Test
    public void splashShowsThenHandsBackToTheGame() {
        plugin.splashAction(game);
        // Robolectric records started activities instead of launching them, so the test builds
        // SplashActivity from the recorded intent.
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, started).setup().get();
        // After 1000 ms, half of SPLASH_MILLIS, the delayed finish hasn't run; after another 2000
        // ms, 3000 in all, it has.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_MILLIS / 2));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_MILLIS));
        assertTrue(splash.isFinishing());
    }
}
