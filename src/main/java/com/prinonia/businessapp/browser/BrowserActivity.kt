package com.prinonia.businessapp.browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.DrawerValue
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.NavHost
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
        val title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        setContent {
            BusinessAppTheme {
                val navController = rememberNavController()
                val drawerState = rememberDrawerState(DrawerValue.Closed)
                val coroutineScope = rememberCoroutineScope()
                NavHost(navController = navController, startDestination = BrowserRoute.BrowserHomeRoute.route) {
                    internalWebBrowserGraph(
                        this@BrowserActivity,
                        navController,
                        drawerState,
                        coroutineScope,
                        onError = { InfoDialog.show(activity = this@BrowserActivity, description = it.message).show() },
                    )
                }
                // The page replaces the graph's empty start, so leaving it finishes the activity.
                LaunchedEffect(url) {
                    navController.navigate(BrowserRoute.BrowserWithArgsRoute.buildRoute(Uri.encode(title), Uri.encode(url))) {
                        popUpTo(BrowserRoute.BrowserHomeRoute.route) { inclusive = true }
                    }
                }
            }
        }
    }
}
