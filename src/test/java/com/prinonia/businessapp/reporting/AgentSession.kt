package com.prinonia.businessapp.reporting

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.model.Token
import com.prinonia.businessapp.backend.Backend
import core.di.CoreEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.util.Date

/** The agent as the login screen leaves things: wallet and token saved, the back end's session open. */
internal fun logInAgent(backend: Backend, agent: String) {
    val token = backend.openSession(agent, "12345")
    val app = ApplicationProvider.getApplicationContext<Application>()
    val core = EntryPointAccessors.fromApplication(app, CoreEntryPoint::class.java)
    core.getCorePreference().setWallet(agent)
    core.getSessionPreference().setToken(Token(token, Date(), Date(System.currentTimeMillis() + 600_000)))
}
