package com.prinonia.businessapp.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.prinonia.businessapp.BKashApplication;
import com.prinonia.businessapp.backend.Backend;
import com.prinonia.businessapp.backend.BackgroundRoutes;
import com.prinonia.businessapp.core.data.local.db.CoreDatabase;
import com.prinonia.businessapp.host.AppRunner;
import com.prinonia.businessapp.start.AppDriver;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

import api.session.NotificationService;
import app.data.entity.B2bNotificationEntity;

/**
 * J34: the B2B acknowledgement worker. Once the agent has answered a B2B transaction's acknowledgement
 * and rating sheets, NotificationService.startListening queues the worker (built by the app's Hilt
 * worker factory), which sends the answer to the back end and clears the stored notification; a
 * notification not yet answered stays and nothing is sent for it; an answer that can't be sent stays
 * stored and the work is retried.
 */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class)
public class B2bAcknowledgementJobTest {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void answeredNotificationIsSentAndCleared() throws Exception {
        WorkManager workManager = BackgroundApp.workManager();
        AppDriver.setDeviceAndroidId();
        CoreDatabase database = BackgroundApp.provided("coreDatabase");
        NotificationService notifications = BackgroundApp.provided("notificationService");
        BackgroundRoutes routes = backend.part(BackgroundRoutes.class);
        // An answer stored before login (acknowledged false, rating 2); a false acknowledgement
        // still counts as answered.
        store(database, notification("TRX300", false, 2));

        // No one is logged in: the reply can't be sent, stays stored, and the work waits for a retry.
        WorkInfo first = run(workManager, notifications);
        // ENQUEUED after one run attempt means the worker asked for a retry.
        assertEquals(WorkInfo.State.ENQUEUED, first.getState());
        assertEquals(1, first.getRunAttemptCount());
        // Nothing reached the back end for the unsent answer.
        assertNull(routes.acknowledgement("TRX300"));

        BackgroundApp.logIn(backend);
        // TRX100 is answered; TRX200 has neither answer nor rating, so it counts as not answered.
        store(database, notification("TRX100", true, 4));
        store(database, notification("TRX200", null, null));
        // This run also sends TRX300, the answer left stored by the failed attempt.
        WorkInfo second = run(workManager, notifications);

        assertEquals(WorkInfo.State.SUCCEEDED, second.getState());
        BackgroundRoutes.Acknowledgement sent = routes.acknowledgement("TRX100");
        assertEquals(BackgroundApp.WALLET, sent.wallet);
        assertEquals(4, sent.rating);
        // The distributor's wallet is the one stored with the notification.
        assertEquals("01898765432", sent.dsoWallet);
        assertEquals(2, routes.acknowledgement("TRX300").rating);
        assertNull(routes.acknowledgement("TRX200"));
        List<B2bNotificationEntity> left = BackgroundApp.offMainThread(() -> database.getTransactionDao().getAllNotifications());
        // Only the unanswered notification is kept.
        assertEquals(1, left.size());
        assertEquals("TRX200", left.get(0).getTransactionId());
    }

    /** Starts listening as the home screen does, and lets the worker's run end. */
    private static WorkInfo run(WorkManager workManager, NotificationService notifications) throws Exception {
        notifications.startListening();
        WorkInfo work = BackgroundApp.unique(workManager, "b2b_ack_worker");
        // The work's constraints are marked met so it runs on the test's signal.
        WorkManagerTestInitHelper.getTestDriver(BackgroundApp.app()).setAllConstraintsMet(work.getId());
        return BackgroundApp.awaitAttempt(workManager, work.getId());
    }

    private static void store(CoreDatabase database, B2bNotificationEntity notification) throws Exception {
        BackgroundApp.offMainThread(() -> {
            // Stored off the main thread, which Room refuses.
            database.getTransactionDao().upsertNotification(notification);
            return null;
        });
    }

    private static B2bNotificationEntity notification(String trxId, Boolean acknowledged, Integer rating) {
        // The wallet and "01898765432" come back as the sent answer's wallet and dsoWallet.
        return new B2bNotificationEntity(0, 1, BackgroundApp.WALLET, "01898765432", 5000.0, "B2B_CR", trxId,
                "2026-12-13 10:00:00", acknowledged, rating);
    }
}
