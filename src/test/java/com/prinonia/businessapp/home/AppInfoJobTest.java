package com.prinonia.businessapp.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.prinonia.businessapp.BKashApplication;
import com.prinonia.businessapp.backend.Backend;
import com.prinonia.businessapp.composables.ui.about.AboutActivity;
import com.prinonia.businessapp.host.AppRunner;
import com.prinonia.businessapp.start.AppDriver;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

/** J30 (App info): the drawer's "App info" route opens AboutActivity, which shows the app and its version. */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class)
public class AppInfoJobTest {

    /**
     * One back end serves every test in the class; it starts before the first test and stops after
     * the last.
     */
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
    public void showsTheAppVersionAndBackCloses() {
        Context context = ApplicationProvider.getApplicationContext();
        // As app.base2.RouteHandler does for Destination.AppInfo.
        Activity about = AppDriver.start(AboutActivity.createIntent(context));

        List<String> texts = ComposeScreen.texts(about);
        assertTrue(texts.toString(), texts.contains("App info"));
        // The version line is the name, then the code in brackets; for example, name 4.2 and code
        // 42 give "4.2 (42)".
        assertTrue(texts.toString(), texts.contains(app.BuildConfig.VERSION_NAME + " (" + app.BuildConfig.VERSION_CODE + ")"));

        ((androidx.activity.ComponentActivity) about).getOnBackPressedDispatcher().onBackPressed();
        // The back press is processed only after idling, so isFinishing is read afterwards.
        AppDriver.idle();
        assertTrue(about.isFinishing());
    }
}
