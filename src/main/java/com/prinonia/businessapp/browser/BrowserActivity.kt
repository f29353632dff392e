/*
 * Opens the in-app browser as an activity of its own. createIntent packs a BrowserRequest's title
 * and URL into extras, and onCreate reads them back and sets a navigation graph built by
 * internalWebBrowserGraph, inside the app theme, with those two values as the start destination's
 * arguments. The nav controller, drawer state and coroutine scope are remembered in composition
 * and passed into the graph. Errors that the graph reports are shown in an InfoDialog over this
 * activity.
 */
package com.prinonia.businessapp.browser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.DrawerValue
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.NavHost
import androidx.navigation.createGraph
import androidx.navigation.compose.rememberNavController
import app.browser.BrowserRequest
import app.di.providers2.BrowserRoute
import app.di.providers2.internalWebBrowserGraph
import app.shared.ui.InfoDialog
import app.ui.theme.BusinessAppTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * The in-app browser: shows the page of a [BrowserRequest] (title and URL) in the internal web
 * browser graph; leaving the page finishes the activity.
 */
@AndroidEntryPoint
class BrowserActivity : BrowserActivityBase() {

    companion object {
        /**
         * The keys are private, so code outside this class goes through createIntent, and the
         * extras then carry the names that onCreate reads.
         */
        private const val EXTRA_TITLE = "browser_title"
        private const val EXTRA_URL = "browser_url"

        @JvmStatic
        fun createIntent(context: Context, browserRequest: BrowserRequest): Intent =
            Intent(context, BrowserActivity::class.java).apply {
                putExtra(EXTRA_TITLE, browserRequest.title)
                putExtra(EXTRA_URL, browserRequest.url)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string rather than null, so the title and URL passed to
        // the graph are never null.
        val title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        setContent {
            BusinessAppTheme {
                val navController = rememberNavController()
                val drawerState = rememberDrawerState(DrawerValue.Closed)
                val coroutineScope = rememberCoroutineScope()
                // The page is the graph's start, opened with the request's title and URL, so
                // leaving it finishes the activity.
                val graph = remember {
                    navController.createGraph(startDestination = BrowserRoute.BrowserHomeRoute.route) {
                        internalWebBrowserGraph(
                            this@BrowserActivity,
                            navController,
                            drawerState,
                            coroutineScope,
                            onError = { InfoDialog.show(activity = this@BrowserActivity, description = it.message).show() },
                        )
                    }.also {
                        // The lifecycle owner and ViewModel store are set before setGraph, so the
                        // start destination's back-stack entry is created with them. The bundle's
                        // keys "title" and "url" become the start destination's arguments.
                        navController.setLifecycleOwner(this@BrowserActivity)
                        navController.setViewModelStore(viewModelStore)
                        navController.setGraph(it, bundleOf("title" to title, "url" to url))
                    }
                }
                // NavHost gets the graph already built and set on the controller, not a builder,
                // so the graph is not built a second time here.
                NavHost(navController = navController, graph = graph)
            }
        }
    }
}
