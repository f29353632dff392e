package com.prinonia.businessapp.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.prinonia.businessapp.BKashApplication;
import com.prinonia.businessapp.backend.Backend;
import com.prinonia.businessapp.host.AppRunner;
import com.prinonia.businessapp.start.AppDriver;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import api.session.AccountRepository;
import app.result.Result;
import core.di.CoreEntryPoint;
import dagger.hilt.EntryPoints;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * J35: agent-status switch-off. Turning the agent status on (the agent-status screen's refresh) sets it
 * on at the back end and schedules AgentStatusWorker as the unique work "agent_status_worker" for the
 * end of the day; when its delay is over the worker (built by the app's Hilt worker factory) turns the
 * stored status off. A status that could not be turned on schedules no switch-off.
 */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class)
public class AgentStatusSwitchOffJobTest {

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
    public void statusTurnedOnIsSwitchedOffWhenTheDayEnds() throws Exception {
        // Set up before the status is refreshed, so the worker is scheduled on the test's
        // WorkManager.
        WorkManager workManager = BackgroundApp.workManager();
        AppDriver.setDeviceAndroidId();
        AccountRepository settings = BackgroundApp.provided("accountRepository");
        CoreEntryPoint core = EntryPoints.get(BackgroundApp.app(), CoreEntryPoint.class);

        // No one is logged in: the status is not turned on, and no switch-off is scheduled.
        assertFalse(refresh(settings) instanceof Result.Success);
        assertFalse(core.getCorePreference().isAgentStatus());
        // Null means no unique work of that name exists.
        assertNull(BackgroundApp.unique(workManager, "agent_status_worker"));

        BackgroundApp.logIn(backend);
        assertTrue(refresh(settings) instanceof Result.Success);

        assertTrue(backend.agentOn(BackgroundApp.WALLET));
        assertTrue(core.getCorePreference().isAgentStatus());
        WorkInfo work = BackgroundApp.unique(workManager, "agent_status_worker");
        // ENQUEUED: waiting out its delay to the end of the day.
        assertEquals(WorkInfo.State.ENQUEUED, work.getState());

        // Marks the delay as passed, so the worker runs now instead of at the day's end.
        WorkManagerTestInitHelper.getTestDriver(BackgroundApp.app()).setInitialDelayMet(work.getId());

        // The worker finishes off the test's thread, so its state is polled until finished.
        assertEquals(WorkInfo.State.SUCCEEDED, BackgroundApp.awaitFinished(workManager, work.getId()));
        assertFalse(core.getCorePreference().isAgentStatus());
    }

    /** What the agent-status screen's view model calls to turn the status on. */
    private static Object refresh(AccountRepository settings) throws Exception {
        // Runs the suspend call to the end from Java and returns its Result.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> settings.refresh(continuation));
    }
}
