package com.prinonia.businessapp.background;

import static org.junit.Assert.assertEquals;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;
import com.prinonia.businessapp.BKashApplication;
import com.prinonia.businessapp.backend.Backend;
import com.prinonia.businessapp.backend.BackgroundRoutes;
import com.prinonia.businessapp.eventstream.workers.EventTrackerWorker;
import com.prinonia.businessapp.host.AppRunner;
import com.prinonia.businessapp.start.AppDriver;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

import api.session.EventApi;
import app.model.Event;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * J36: analytics event upload. A screen's event (EventApi.sendEvent) is stored in the event database by
 * the event tracker and EventTrackerWorker (built by the start provider's worker factory) uploads it
 * through EventApiClient to the event-logger endpoint, with the tracker's fixed parameters.
 */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class)
public class EventUploadJobTest {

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
    public void screenEventIsUploadedByTheWorker() throws Exception {
        // Set up before the event is sent, so the tracker's work lands on the test's WorkManager.
        WorkManager workManager = BackgroundApp.workManager();
        BackgroundApp.logIn(backend);
        EventApi events = BackgroundApp.provided("eventApi");

        // Runs the suspend call to the end from Java.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> events.sendEvent(new Event("CASH_IN_CONFIRM", java.util.Collections.emptyMap()), continuation));

        WorkInfo work = null;
        // The work can appear only after sendEvent returns, so it is polled for up to 100 × 50 ms,
        // about 5 s.
        for (int i = 0; i < 100 && work == null; i++) {
            List<WorkInfo> queued = workManager.getWorkInfosByTag(EventTrackerWorker.class.getName()).get();
            work = queued.isEmpty() ? null : queued.get(0);
            Thread.sleep(50);
        }
        assertEquals(WorkInfo.State.SUCCEEDED, BackgroundApp.awaitFinished(workManager, work.getId()));
        List<JsonObject> received = backend.part(BackgroundRoutes.class).events();
        // Exactly one event reached the back end, so nothing was uploaded twice.
        assertEquals(1, received.size());
        assertEquals("CASH_IN_CONFIRM", received.get(0).get("type").getAsString());
        // The source and msisdn are filled in by the tracker, not by the screen's event.
        assertEquals("AGENT_FE", received.get(0).get("source").getAsString());
        assertEquals(BackgroundApp.WALLET, received.get(0).get("msisdn").getAsString());
    }
}
