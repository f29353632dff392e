package com.prinonia.businessapp.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.prinonia.businessapp.BKashApplication;
import com.prinonia.businessapp.backend.Backend;
import com.prinonia.businessapp.host.AppRunner;
import com.prinonia.businessapp.start.AppDriver;
import com.prinonia.businessapp.ui.activity.NotificationContainerActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * J32: a data message reaches the app's Firebase messaging service as the Firebase library hands it on
 * (a c2dm RECEIVE intent through handleIntent), and the service posts the notification whose tap opens
 * the notification container with the message's payload.
 */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class)
public class PushMessageJobTest {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    private static Intent message(String type, String feature, String payload) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        intent.putExtra("type", type);
        intent.putExtra("title", "Cash In");
        intent.putExtra("body", "Cash In of Tk 500 received");
        intent.putExtra("notificationType", "TRANSACTION");
        if (feature != null) {
            intent.putExtra("feature", feature);
        }
        if (payload != null) {
            intent.putExtra("payload", payload);
        }
        return intent;
    }

    private static List<Notification> posted() {
        Context app = ApplicationProvider.getApplicationContext();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void transactionMessagePostsANotificationThatOpensTheContainer() {
        BkashFirebaseMessagingService service = Robolectric.buildService(BkashFirebaseMessagingService.class).create().get();
        int before = posted().size();

        service.handleIntent(message("transaction", "1", "{\"content\":{\"trxID\":\"TX42\",\"amount\":500}}"));
        AppDriver.idle();

        List<Notification> notifications = posted();
        assertEquals(before + 1, notifications.size());
        Notification notification = notifications.get(notifications.size() - 1);
        assertEquals("Transaction", notification.getChannelId());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationContainerActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("FROM_NOTIFICATION", false));
        assertTrue(tap.getStringExtra("PAYMENT_PAYLOAD").contains("TX42"));
    }

    @Test
    public void transactionWithoutPayloadPostsNothing() {
        BkashFirebaseMessagingService service = Robolectric.buildService(BkashFirebaseMessagingService.class).create().get();
        int before = posted().size();

        service.handleIntent(message("transaction", "1", null));
        service.handleIntent(message("offer", "1", "{}"));
        AppDriver.idle();

        assertEquals(before, posted().size());
    }
}
