package com.prinonia.businessapp.agentstatus

import agentstatus.AgentStatusContract as ChangingContract
import agentstatus.loader.AgentStatusLoadingViewModel
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import app.agentstatus.AgentStatusContract as ModalContract
import app.agentstatus.AgentStatusModalViewModel
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.cashin.CashInActivity
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.start.AppDriver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * J11 agent status on: the agent-status graph that every ui.base.BaseActivity hosts (here CashInActivity,
 * as RouteHandler starts it), driven through the view models of its two destinations with the
 * action_link argument that their route carries: the modal's confirm asks for the change, and the
 * changing dialog turns the agent on at the back end and hands the route on.
 */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class AgentStatusJobTest {

    companion object {
        private const val AGENT = "01733333333"
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = AppDriver.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }

    /** The view model of a graph destination whose route carries [actionLink]. */
    private inline fun <reified T : ViewModel> destination(activity: ComponentActivity, actionLink: String): T {
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras)
        extras[DEFAULT_ARGS_KEY] = bundleOf("action_link" to actionLink)
        return ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[T::class.java]
    }

    private fun <T> collect(effects: Flow<T>, scope: CoroutineScope): MutableList<T> {
        val seen = mutableListOf<T>()
        scope.launch { effects.collect { seen += it } }
        return seen
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(30) {
            if (done()) return
            AppDriver.idle()
        }
    }

    @Test
    fun confirmingTheModalTurnsTheAgentOn() {
        AppDriver.signIn(backend, AGENT, "12345")
        val app = ApplicationProvider.getApplicationContext<BKashApplication>()
        val activity = AppDriver.start(CashInActivity.createIntent(app, false, null)) as ComponentActivity
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        assertFalse(backend.agentOn(AGENT))

        val modal = destination<AgentStatusModalViewModel>(activity, "CashIn")
        val asked = collect(modal.effects, scope)
        modal.setEvent(ModalContract.AgentStatusEffect.ConfirmEffect)
        idleUntil { asked.isNotEmpty() }
        assertEquals(listOf(ModalContract.AgentStatusAction.NavigateAction.ChangeAgentStatus("CashIn")), asked)

        val changing = destination<AgentStatusLoadingViewModel>(activity, "CashIn")
        val changed = collect(changing.effects, scope)
        changing.setEvent(ChangingContract.Idle.DefaultIdle)
        idleUntil { changed.isNotEmpty() }
        assertEquals(listOf(ChangingContract.Result.SuccessResult.Success("CashIn")), changed)
        assertTrue(backend.agentOn(AGENT))
        scope.cancel()
    }
}
