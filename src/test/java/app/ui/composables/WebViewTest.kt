package app.ui.composables

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The page view's back key: with back enabled, it walks back through the pages the user opened. */
@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun closeHost() {
        host.pause().stop().destroy()
    }

    @Test
    fun backAfterALinkReturnsToTheFirstPage() {
        var view: android.webkit.WebView? = null
        host.setup().get().setContent { WebView(rememberWebViewState("https://pages.example/one"), onCreated = { view = it }) }
        compose.waitForIdle()
        // The first page finishes, then the user follows a link to a second one.
        val page = shadowOf(view!!)
        listOf("https://pages.example/one", "https://pages.example/two").forEach { url ->
            page.pushEntryToHistory(url)
            page.webViewClient.onPageFinished(view, url)
            compose.waitForIdle()
        }

        host.get().onBackPressedDispatcher.onBackPressed()

        assertEquals("https://pages.example/one", view!!.url)
    }
}
