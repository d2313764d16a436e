/*
 * Runs the update row, the report upload and the licence check against a ReplacementServer on port
 * 18080. The server is started before each test and stopped after it, with update.json and app.apk
 * in a temporary folder. openUpdateRow writes update.json first and then opens DeviceActivity with
 * type 8, which fetches it, compares versions and offers the download. waitFor polls with looper
 * idling because requests and downloads finish off the main thread.
 */
package com.hpplay.happyplay.ent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.hpplay.happyplay.ent.app.AirPlayApplication;
import com.hpplay.happyplay.ent.app.DeviceActivity;
import com.hpplay.happyplay.ent.app.MainActivity;
import com.hpplay.happyplay.ent.cast.AuthManager;
import com.hpplay.happyplay.ent.cast.DownloadManager;
import com.hpplay.happyplay.ent.util.AppConfig;
import com.hpplay.stubs.server.ReplacementServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** Update and licence against the replacement server, started in-process. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ReplacementServer server;
    private File updateFile;

    @Before
    public void startServer() throws Exception {
        // update.json starts empty and is filled per test; app.apk beside it holds the three bytes
        // "apk" that the update tests download.
        updateFile = folder.newFile("update.json");
        Files.write(folder.newFile("app.apk").toPath(), "apk".getBytes());
        server = new ReplacementServer(18080, updateFile, "local-secret");
        server.start();
    }

    @After
    public void stopServer() {
        // Stopped after each test, so the next test's server can take the same port.
        server.stop();
    }

    /**
     * Same polling as in CastServiceTest: 100 rounds of 50 ms with looper idling, and silent on
     * timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private TextView openUpdateRow(String json) throws Exception {
        Files.write(updateFile.toPath(), json.getBytes());
        Intent intent = new Intent().putExtra("type", 8);
        DeviceActivity activity = Robolectric.buildActivity(DeviceActivity.class,
                intent.setClassName("com.hpplay.happyplay.ent", DeviceActivity.class.getName())).setup().get();
        TextView message = activity.findViewById(R.id.update_result_msg);
        // An empty message means the row has not yet had the server's answer.
        waitFor(() -> message.getText().length() > 0);
        return message;
    }

    @Test
    public void updateRowFindsNewerVersion() throws Exception {
        // 10103 is one above 10102, the number the report test expects as sc and that
        // updateRowWithoutNewerVersionSaysSo treats as current, so a newer version is found.
        TextView message = openUpdateRow("{\"version\": 10103, \"apk\": \"app.apk\"}");
        assertEquals(message.getContext().getString(R.string.find_new_apk_version), message.getText().toString());
    }

    @Test
    public void updateDownloadsChecksMd5AndAsksToInstall() throws Exception {
        TextView message = openUpdateRow("{\"version\": 10103, \"apk\": \"app.apk\"}");
        ((android.view.View) message.getParent()).findViewById(R.id.update_ok_btn).performClick();
        ShadowApplication app = Shadows.shadowOf(AirPlayApplication.getInstance());
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = app.getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The download thread must also end, so no worker outlives the test.
        waitFor(() -> !downloadThreadRunning());
        assertFalse(downloadThreadRunning());
    }

    /**
     * A download thread counts as live if any frame belongs to DownloadManager or a nested class,
     * whose names share its prefix.
     */
    private static boolean downloadThreadRunning() {
        return Thread.getAllStackTraces().values().stream().anyMatch(stack -> java.util.Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().startsWith(DownloadManager.class.getName())));
    }

    /**
     * Shared by the failure cases: the screen must close, toast download_error and start no
     * install.
     */
    private void assertUpdateShowsDownloadError(String json) throws Exception {
        TextView message = openUpdateRow(json);
        android.app.Activity activity = (android.app.Activity) message.getContext();
        ((android.view.View) message.getParent()).findViewById(R.id.update_ok_btn).performClick();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.download_error), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(AirPlayApplication.getInstance()).getNextStartedActivity());
    }

    @Test
    public void updateWithMissingFileShowsDownloadError() throws Exception {
        assertUpdateShowsDownloadError("{\"version\": 10103, \"apk\": \"missing.apk\"}");
    }

    @Test
    public void updateWithWrongMd5ShowsDownloadError() throws Exception {
        // An md5 of "0123" cannot match the served bytes, so the checked download fails.
        assertUpdateShowsDownloadError("{\"version\": 10103, \"apk\": \"app.apk\", \"md5\": \"0123\"}");
    }

    @Test
    public void updateRowWithoutNewerVersionSaysSo() throws Exception {
        // 10102 is not newer than the version the app has, so the row says it is current.
        TextView message = openUpdateRow("{\"version\": 10102, \"apk\": \"app.apk\"}");
        assertEquals(message.getContext().getString(R.string.current_new_apk), message.getText().toString());
    }

    @Test
    public void reportReachesServerWithItsFields() throws Exception {
        com.hpplay.happyplay.ent.model.Report report = new com.hpplay.happyplay.ent.model.Report();
        report.url = com.hpplay.happyplay.ent.util.UrlConfig.reportUrl;
        report.st = "502";
        report.sn = "7";
        // The report is sent in the background; the server records each request, so waitFor looks
        // for one to /report.
        com.hpplay.happyplay.ent.cast.DataReportHelper.report(report);
        waitFor(() -> !server.requests.isEmpty() && server.requests.toString().contains("/report"));
        String request = server.requests.toString();
        // st and sn come from the report fields, and sc=10102 is added without the test setting
        // it.
        assertTrue(request, request.contains("st=502") && request.contains("sn=7") && request.contains("sc=10102"));
    }

    @Test
    public void licenceCheckGetsTokenIsRefusedAndHomeShowsExpiredState() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The token request must succeed first, so isAuthValid turns true.
        waitFor(AuthManager::isAuthValid);
        assertTrue(AuthManager.isAuthValid());
        // The refusal comes after the token; the sleep and idle let it and the screen update land
        // before the checks.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(AppConfig.payInfo);
        assertEquals(0, AuthManager.getRemainingTime());
        // With no pay info and no remaining time, the home screen hides the QR.
        assertEquals(android.view.View.GONE, main.findViewById(R.id.qr_tv).getVisibility());
    }
}
