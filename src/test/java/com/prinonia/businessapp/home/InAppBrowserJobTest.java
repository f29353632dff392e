package com.prinonia.businessapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import app.browser.BrowserRequest;
import com.prinonia.businessapp.BKashApplication;
import com.prinonia.businessapp.backend.Backend;
import com.prinonia.businessapp.browser.BrowserActivity;
import com.prinonia.businessapp.host.AppRunner;
import com.prinonia.businessapp.start.AppDriver;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

/** J31 (in-app browser): a whitelisted link opens BrowserActivity, which shows its title and loads its page. */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class)
public class InAppBrowserJobTest {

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
    public void opensThePageUnderItsTitle() {
        Context context = ApplicationProvider.getApplicationContext();
        // The path is joined with no slash, so backend.url() must end in one.
        String url = backend.url() + "offers?id=7";
        // As app.base2.RouteHandler does for Destination.InternalBrowser.
        Activity browser = AppDriver.start(BrowserActivity.createIntent(context, new BrowserRequest("Offers", url)));

        List<String> texts = ComposeScreen.texts(browser);
        // The title appears as Compose text above the page.
        assertTrue(texts.toString(), texts.contains("Offers"));
        // The WebView sits inside Compose and is found by walking the view tree.
        WebView page = ComposeScreen.view(browser, WebView.class);
        assertNotNull(page);
        // Robolectric's WebView does not render; its shadow only records the URL it was given.
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }
}
