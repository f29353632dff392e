package com.prinonia.businessapp.host;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Test-run listener (surefire's "listener" property) that gives the host what Android has and
 * Robolectric lacks before any app of a test starts: the Android Keystore stand-in.
 */
public class HostSetup extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        AndroidKeyStoreStandIn.install();
    }
}
