package com.prinonia.businessapp.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.data.entity.B2bNotificationEntity;

/**
 * J32: a data message reaches the app's Firebase messaging service as the Firebase library hands it on
 * (a c2dm RECEIVE intent through handleIntent), and the service posts the notification whose tap opens
 * the notification container with the message's payload; a B2B transaction is kept for the agent's
 * acknowledgement (J34), and a new push token is registered for the logged-in wallet.
 */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class)
public class PushMessageJobTest {

    /**
     * The same number is the B2B payload's account and the signed-in wallet, so the stored agent
     * number and the token registration both match on it.
     */
    private static final String WALLET = "01712345678";
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    /**
     * Data fields arrive as plain string extras. A null feature or payload is left out altogether,
     * so the service sees a missing key rather than an empty value.
     */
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

    /** Firebase hands messages to the service on its own thread, not on the main one. */
    private static <T> T onFirebaseThread(Callable<T> call) throws Exception {
        // A new single-thread executor for each call. get() blocks until the call returns and
        // rethrows any failure in the service as an ExecutionException. shutdown in finally keeps
        // threads from piling up across calls.
        ExecutorService firebase = Executors.newSingleThreadExecutor();
        try {
            return firebase.submit(call).get();
        } finally {
            firebase.shutdown();
        }
    }

    private static List<Notification> posted() {
        Context app = ApplicationProvider.getApplicationContext();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void messagesAndTokenReachTheApp() throws Exception {
        BkashFirebaseMessagingService service = Robolectric.buildService(BkashFirebaseMessagingService.class).create().get();

        // A transaction: its notification opens the container with the payload.
        onFirebaseThread(() -> {
            service.handleIntent(message("transaction", "1",
                    "{\"content\":{\"trxID\":\"TX42\",\"amount\":500,\"cpsGenerationTime\":\"20261213060000\"}}"));
            return null;
        });
        // Whatever the service hands to the main looper runs here, before the notifications are
        // counted.
        AppDriver.idle();
        List<Notification> notifications = posted();
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals("Transaction", notification.getChannelId());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationContainerActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("FROM_NOTIFICATION", false));
        assertTrue(tap.getStringExtra("PAYMENT_PAYLOAD").contains("TX42"));

        // Without its payload, or of another type, a message shows nothing.
        onFirebaseThread(() -> {
            service.handleIntent(message("transaction", "1", null));
            service.handleIntent(message("offer", "1", "{}"));
            return null;
        });
        AppDriver.idle();
        // Still only the first notification: neither message added one.
        assertEquals(1, posted().size());

        // A web-link promotion without its link shows nothing either.
        onFirebaseThread(() -> {
            Intent promotion = message("promotion", null, null);
            promotion.putExtra("imageUrl", "https://example.test/offer.png");
            promotion.putExtra("actionType", "webLink");
            service.handleIntent(promotion);
            return null;
        });
        AppDriver.idle();
        assertEquals(1, posted().size());

        // A B2B transaction is kept for the agent's acknowledgement.
        String payload = "{\"account\":{\"accountNumber\":\"" + WALLET + "\"},\"content\":{\"trxID\":\"TXB2B7\","
                + "\"amount\":1500,\"transactionType\":\"B2B DR\",\"otherParty\":\"01899999999\","
                + "\"cpsGenerationTime\":\"20261213060000\"}}";
        // The DAO is read on the same worker thread once handleIntent has returned, so the row
        // must already be stored by then. Room also refuses queries on the main thread by default.
        List<B2bNotificationEntity> kept = onFirebaseThread(() -> {
            service.handleIntent(message("transaction", "2", payload));
            return service.coreDatabase.getTransactionDao().getAllNotifications();
        });
        // Taking the first row holds only while the feature "1" transaction above leaves no row
        // behind.
        B2bNotificationEntity row = kept.get(0);
        assertEquals(2, row.getFeatureId());
        assertEquals(WALLET, row.getAgentNo());
        assertEquals("01899999999", row.getDsoNo());
        assertEquals("TXB2B7", row.getTransactionId());
        assertEquals("B2B DR", row.getTransactionType());
        assertEquals(1500.0, row.getTransactionAmount(), 0.001);
        // The acknowledgement stays null until the agent answers (J34).
        assertNull(row.getAcknowledgement());

        // A new push token is registered for the logged-in wallet.
        AppDriver.signIn(backend, WALLET, "12345");
        service.onNewToken("push-token-1");
        // Registration completes asynchronously. Poll for up to 20 idle rounds and stop as soon as
        // the back end records a device id for the wallet.
        for (int i = 0; i < 20 && backend.deviceIdOf(WALLET) == null; i++) {
            AppDriver.idle();
        }
        assertEquals("push-token-1", backend.deviceIdOf(WALLET));
    }
}
