/*
 * Robolectric tests that build the app's screens and check the first steps a user sees. The
 * launcher and boot receiver start nothing, and the splash shows the sign-changed hint. The home
 * screen shows the network and device name and opens its screens, and the settings switch stores
 * its mode. A Wi-Fi rename refuses an ampersand, and EventBus reaches every subscriber even when
 * one leaves during delivery. connect sets the shadow network on the application's system
 * services, so it must run before MainActivity is built for the screen's first read to see it.
 */
package com.hpplay.happyplay.ent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hpplay.happyplay.ent.app.AirPlayApplication;
import com.hpplay.happyplay.ent.app.DeviceActivity;
import com.hpplay.happyplay.ent.app.MainActivity;
import com.hpplay.happyplay.ent.app.PayActivity;
import com.hpplay.happyplay.ent.app.RenameWifiActivity;
import com.hpplay.happyplay.ent.app.SettingActivity;
import com.hpplay.happyplay.ent.app.StartActivity;
import com.hpplay.happyplay.ent.app.WelcomeActivity;
import com.hpplay.happyplay.ent.app.bootBroadcast;
import com.hpplay.happyplay.ent.event.EventBus;
import com.hpplay.happyplay.ent.event.Subscribe;
import com.hpplay.happyplay.ent.event.ModifyWifiNameEvent;
import com.hpplay.happyplay.ent.util.NetworkInfo;
import com.hpplay.happyplay.ent.util.PreferenceUtil;
import com.hpplay.happyplay.ent.util.UrlConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The app from its own start, with its real manifest and resources. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Pops the next activity start recorded on the application; each call consumes one, so null
     * means none is queued.
     */
    private static Intent next() {
        return Shadows.shadowOf(AirPlayApplication.getInstance()).getNextStartedActivity();
    }

    /** The host's part: a connected network of the given type, and the Wi-Fi it reports. */
    private static void connect(int type, String ssid) {
        Context app = AirPlayApplication.getInstance();
        // Makes the shadow ConnectivityManager report a connected network of this type; the tests
        // use TYPE_WIFI and TYPE_ETHERNET, which give different home-screen lines.
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                        android.net.NetworkInfo.State.CONNECTED));
        // The SSID is given as raw bytes; the tests then expect it shown as plain text, e.g.
        // Office-5G.
        WifiInfo wifi = new WifiInfo.Builder().setSsid(ssid.getBytes()).build();
        Shadows.shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
    }

    @Test
    public void launcherAndBootStopAtTheSignatureCheck() {
        // setup() runs create, start and resume; afterwards the activity must already be finishing
        // and have started no activity.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(start.isFinishing());
        assertNull(Shadows.shadowOf(start).getNextStartedActivity());
        // The boot receiver is tried with the boot action and with an empty intent; next() then
        // checks that neither started an activity.
        new bootBroadcast().onReceive(start, new Intent(Intent.ACTION_BOOT_COMPLETED));
        new bootBroadcast().onReceive(start, new Intent());
        assertNull(next());
    }

    @Test
    public void splashWithInvalidSignatureShowsSignFailedScreen() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewGroup content = welcome.findViewById(android.R.id.content);
        // The text is read as the first child of the content's first child, so this test depends
        // on the splash layout's nesting.
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(welcome.getString(R.string.sign_changed_hint), text.getText().toString());
    }

    @Test
    public void homeScreenShowsNameAndOpensItsScreens() {
        connect(ConnectivityManager.TYPE_WIFI, "Office-5G");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs main-looper tasks due within the next second, so text set from posted or delayed
        // tasks is in place before the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // On Wi-Fi the line is the has_connected string followed directly by the SSID.
        assertEquals(main.getString(R.string.has_connected) + "Office-5G",
                ((TextView) main.findViewById(R.id.wifi_name_tv)).getText().toString());
        TextView name = main.findViewById(R.id.device_name_tv);
        // Only the prefix is checked, because the test does not fix what follows cast_server_name.
        assertTrue(name.getText().toString().startsWith(main.getString(R.string.cast_server_name)));
        main.findViewById(R.id.setting_icon_tv).performClick();
        // Each getNextStartedActivity pops one start, so the three clicks are checked in the order
        // they were made.
        assertEquals(SettingActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        name.performClick();
        Intent device = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceActivity.class.getName(), device.getComponent().getClassName());
        // The device-name screen is opened with type 1; ServerTest opens the update row with type
        // 8.
        assertEquals(1, device.getIntExtra("type", 0));
        main.findViewById(R.id.pay_status_tv).performClick();
        Intent pay = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(UrlConfig.tvIndexUrl, pay.getStringExtra("url"));
    }

    @Test
    public void settingsSwitchStoresAndRestoresItsMode() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ViewGroup rows = setting.findViewById(R.id.content_ll);
        // Rows are found by a tag equal to their title string, so the lookup follows the string
        // resource.
        View qrRow = rows.findViewWithTag(setting.getString(R.string.qr_code_show_whether));
        qrRow.performClick();
        // Each default is the opposite of the expected value, so the assertion fails if nothing
        // was stored. The first click writes 0 and the second writes 1.
        assertEquals(0, PreferenceUtil.getInt("qr_code_show", 1));
        qrRow.performClick();
        assertEquals(1, PreferenceUtil.getInt("qr_code_show", 0));
        rows.findViewWithTag(setting.getString(R.string.protection)).performClick();
        assertEquals("com.hpplay.happyplay.ent.app.ProtectionActivity",
                Shadows.shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void renameWifiRefusesAmpersandAndSavesPlainName() {
        connect(ConnectivityManager.TYPE_ETHERNET, "Office-5G");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView line = main.findViewById(R.id.wifi_name_tv);
        // On a wired network the line is has_connected_wired followed by the Wi-Fi name in
        // parentheses after a full-width colon, e.g. "...(...：Office-5G)".
        String wired = main.getString(R.string.has_connected_wired) + "(" + main.getString(R.string.wifi_name) + "：";
        assertEquals(wired + "Office-5G)", line.getText().toString());
        RenameWifiActivity rename = Robolectric.buildActivity(RenameWifiActivity.class).setup().get();
        EditText input = rename.findViewById(R.id.rename_et);
        // A name containing & is refused: the toast shows setting_define_name_hint, the screen
        // stays open and the home line is unchanged.
        input.setText("Room&1");
        rename.findViewById(R.id.ok_tv).performClick();
        assertEquals(rename.getString(R.string.setting_define_name_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(rename.isFinishing());
        assertEquals(wired + "Office-5G)", line.getText().toString());
        // A plain name closes the screen, is stored as the Wi-Fi name and reaches the home screen
        // that is still open.
        input.setText("Lobby 2");
        rename.findViewById(R.id.ok_tv).performClick();
        assertTrue(rename.isFinishing());
        assertEquals("Lobby 2", NetworkInfo.getWifiName());
        assertEquals(wired + "Lobby 2)", line.getText().toString());
    }

    /** A subscriber that leaves the bus while it handles the event. */
    public static class LeavingSubscriber {
        /**
         * Static so that all three instances add to one count; it outlives each test, so the test
         * resets it first.
         */
        static int received;

        @Subscribe
        public void onEvent(ModifyWifiNameEvent event) {
            received++;
            // Leaving the bus in the middle of delivery is the case under test; the remaining
            // subscribers must still be called.
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void everySubscriberGetsTheEventWhenOneLeavesTheBus() {
        LeavingSubscriber.received = 0;
        for (int i = 0; i < 3; i++) {
            EventBus.getDefault().register(new LeavingSubscriber());
        }
        EventBus.getDefault().post(new ModifyWifiNameEvent("Lobby 2"));
        // A count of 3 means each subscriber got the event although each unregistered itself while
        // handling it; this also leaves none of them on the bus.
        assertEquals(3, LeavingSubscriber.received);
    }
}
