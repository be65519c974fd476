/*
 * Walks the update path from launch to an installed package. The stub server first offers a newer
 * version code, and the test leaves the splash screen and accepts the prompt at login. Robolectric
 * records the service start without running it, so the test builds UpdateService from the recorded
 * intent. It then checks the progress notification, that the notification is gone once work
 * settles, the install intent, and that the saved file matches the stub package byte for byte.
 */
package com.neusoft.ebpp.controller.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.utils.update.UpdateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Test
    public void updateNowAtLoginDownloadsTheOfferedPackageWithItsProgressAndHandsItToTheInstaller() throws Exception {
        AppDriver app = AppDriver.launch();
        // Raising the offered verCode to "2" before the splash screen is left is what makes the
        // login screen show an update prompt to accept.
        app.server.state().data.getJSONObject("appVersion").getJSONObject("newestVersion").put("verCode", "2");
        app.waitFor(Duration.ofSeconds(2)).tap(R.id.splash_enter).top(LoginActivity.class);
        // Accepting the prompt only requests the service; the next line reads the start request
        // that Robolectric recorded.
        app.tap(R.id.btn_positive);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());

        // Robolectric does not run started services itself, so the service is built and created
        // here from the very intent the app sent.
        UpdateService service = Robolectric.buildService(UpdateService.class, start).create().get();
        assertEquals(Service.START_REDELIVER_INTENT, service.onStartCommand(start, 0, 1)); // a restart after a kill has the link
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        // The progress notification is looked up under id 1 and must use the progress-bar layout,
        // so the download has started.
        assertEquals(R.layout.notification_progressbar, notifications.getNotification(1).contentView.getLayoutId());
        // Once queued work settles the download has finished, and a count of zero shows the
        // progress notification was cancelled.
        app.settle();
        assertEquals(0, notifications.size());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is read from the root of external storage under the name ebpp.apk and compared
        // with the stub server's package.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/download/ebpp.apk")),
                Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "ebpp.apk").toPath()));
    }
}
