/*
 * Tests the chain from CommonUtil.startServices down to the engine that LelinkManager holds. The
 * checks cover the services started and the name, pin code and QR on the home screen. Two settings
 * rows are exercised, one that hides the QR and one that restarts the server. Cast commands must
 * follow the current cast key, and BusinessActivity must hand its lifecycle to the module's
 * activity. The daemon service's binder is registered on the shadow application first, and waitFor
 * polls because results arrive off the main thread. A second test asks RemoteService for the
 * device name through its binder.
 */
package com.hpplay.happyplay.ent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.TextView;

import com.hpplay.happyplay.ent.app.AirPlayApplication;
import com.hpplay.happyplay.ent.app.MainActivity;
import com.hpplay.happyplay.ent.app.RemoteService;
import com.hpplay.happyplay.ent.app.IRemoteService;
import com.hpplay.happyplay.ent.model.PayBean;
import com.hpplay.happyplay.ent.util.AppConfig;
import com.hpplay.happyplay.ent.util.CommonUtil;
import com.hpplay.happyplay.ent.util.DeviceNameHelper;
import com.hpplay.sdk.sink.business.BusinessActivity;
import com.hpplay.sdk.sink.business.BusinessActivityEntity;
import com.hpplay.sdk.sink.business.DaemonService;
import com.hpplay.sdk.sink.business.LelinkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** The services that startServices starts, and the cast server chain down to the engine. */
@RunWith(RobolectricTestRunner.class)
public class CastServiceTest {

    /**
     * Polls up to 100 times at 50 ms, about five seconds, running due main-looper tasks each round
     * so that results posted back from other threads land. On timeout it returns without error and
     * leaves the caller's assertion to fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The host's part: the bound daemon service hands its binder, as the system would. */
    private static void hostDaemonService() {
        // get() without create(): only the binder from onBind is needed.
        DaemonService service = Robolectric.buildService(DaemonService.class).get();
        // Any bindService to DaemonService on the application now connects to this binder.
        Shadows.shadowOf(AirPlayApplication.getInstance()).setComponentNameAndServiceForBindService(
                new ComponentName(AirPlayApplication.getInstance(), DaemonService.class), service.onBind(new Intent()));
    }

    @Test
    public void startServicesStartsTheServerThroughTheEngine() throws Exception {
        // This must run before startServices, so that the bind to DaemonService gets an answer.
        hostDaemonService();
        PayBean pay = new PayBean();
        // The end time is 30 × 24 × 3600 × 1000 ms, that is 30 days, after now.
        pay.end_time = String.valueOf(System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        AppConfig.payInfo = pay;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonUtil.startServices();
        java.util.List<String> started = new java.util.ArrayList<>();
        // Drains every recorded service start; each call pops one, so the loop ends when null
        // comes back.
        for (Intent next; (next = Shadows.shadowOf(AirPlayApplication.getInstance()).getNextStartedService()) != null; ) {
            started.add(next.getComponent().getShortClassName());
        }
        // Short class names are relative to the package, hence the leading dot; the list is
        // printed if the check fails.
        assertTrue(started.toString(), started.contains(".app.AirPlayService") && started.contains(".app.RemoteService"));
        // Robolectric records started services but does not run them, so AirPlayService is created
        // here to carry the chain on.
        Robolectric.buildService(com.hpplay.happyplay.ent.app.AirPlayService.class).create();
        // userName and deviceId are set asynchronously; the idle after waitFor lets the home
        // screen show them.
        waitFor(() -> AppConfig.userName != null && AppConfig.deviceId != null);
        ShadowLooper.idleMainLooper();
        assertEquals(DeviceNameHelper.getDeviceName(), AppConfig.userName);
        assertEquals(DeviceNameHelper.getDeviceName(), ((TextView) main.findViewById(R.id.device_name_tv)).getText().toString());
        assertEquals(11, ((TextView) main.findViewById(R.id.pinCode_tv)).getText().length());
        TextView qr = main.findViewById(R.id.qr_tv);
        assertEquals(android.view.View.VISIBLE, qr.getVisibility());
        // Index 1 of getCompoundDrawables is the top drawable, so a QR image must sit above the
        // text.
        assertNotNull(qr.getCompoundDrawables()[1]);
        assertNotNull(LelinkManager.getInstance().iActivity);
        com.hpplay.sdk.sink.service.LelinkCastImpl engine = (com.hpplay.sdk.sink.service.LelinkCastImpl) LelinkManager.getInstance().iBPI;
        // The engine's start count is taken before the settings clicks, so the server restart
        // shows as exactly one more.
        int starts = engine.starts;
        com.hpplay.happyplay.ent.app.SettingActivity setting = Robolectric.buildActivity(com.hpplay.happyplay.ent.app.SettingActivity.class).setup().get();
        android.view.ViewGroup rows = setting.findViewById(R.id.content_ll);
        // The same row clicked twice hides and then shows the QR on the home screen that is still
        // alive in the background.
        rows.findViewWithTag(setting.getString(R.string.qr_code_show_whether)).performClick();
        assertEquals(android.view.View.GONE, qr.getVisibility());
        rows.findViewWithTag(setting.getString(R.string.qr_code_show_whether)).performClick();
        assertEquals(android.view.View.VISIBLE, qr.getVisibility());
        // This row stores 0 under server_mdns and restarts the server once; waitFor covers the
        // restart finishing off the main thread.
        rows.findViewWithTag(setting.getString(R.string.realse_server_whether)).performClick();
        waitFor(() -> engine.starts > starts);
        assertEquals(0, com.hpplay.happyplay.ent.util.PreferenceUtil.getInt("server_mdns", 1));
        assertEquals(starts + 1, engine.starts);
        com.hpplay.sdk.sink.api.CastInfo cast = new com.hpplay.sdk.sink.api.CastInfo();
        cast.key = "cast1";
        ((com.hpplay.sdk.sink.api.IServerListener) engine.options.get(65555)).onCast(1, cast);
        // Each helper call must reach the engine tagged with the current key: a pause, a 30-second
        // seek and a stop with false.
        com.hpplay.happyplay.ent.cast.LelinkHelper.createInstance().togglePlayPause();
        com.hpplay.happyplay.ent.cast.LelinkHelper.createInstance().skipForward();
        com.hpplay.happyplay.ent.cast.LelinkHelper.createInstance().stopPlayback(false);
        cast.key = "cast2";
        ((com.hpplay.sdk.sink.api.IServerListener) engine.options.get(65555)).onCast(1, cast);
        com.hpplay.happyplay.ent.cast.LelinkHelper.createInstance().togglePlayPause();
        // After the second onCast the pause carries cast2, so commands follow the latest cast key.
        assertEquals(java.util.Arrays.asList("pause:cast1", "seek:cast1:30", "stop:cast1:false", "pause:cast2"), engine.commands);
        BusinessActivity business = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        // BusinessActivity passes its lifecycle to the activity entity in LelinkManager, which
        // must have seen onResume and hold this activity.
        assertTrue(((BusinessActivityEntity) LelinkManager.getInstance().iActivity).calls.contains("onResume"));
        assertEquals(business, ((BusinessActivityEntity) LelinkManager.getInstance().iActivity).activity);
    }

    @Test
    public void remoteServiceAnswersTheDeviceName() throws Exception {
        // create() runs before onBind, as the system would order them; asInterface wraps the
        // binder for the getName call.
        IBinder binder = Robolectric.buildService(RemoteService.class).create().get().onBind(new Intent());
        assertEquals(DeviceNameHelper.getDeviceName(), IRemoteService.RemoteServiceStub.asInterface(binder).getName());
    }
}
