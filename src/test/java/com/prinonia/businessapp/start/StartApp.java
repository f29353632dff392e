package com.prinonia.businessapp.start;

import com.prinonia.businessapp.host.AndroidKeyStoreStandIn;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command's main class (README): runs {@link AppStart} under Robolectric, which starts the
 * back-end stand-in, launches the app from its launcher, prints the screen's text and saves a PNG.
 */
public final class StartApp {

    private StartApp() {
    }

    public static void main(String[] args) {
        AndroidKeyStoreStandIn.install();
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("Start failed: " + failure.getTrace());
        }
        // Exit code 1 when any test failed, for the calling shell.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
