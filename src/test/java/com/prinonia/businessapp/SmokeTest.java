package com.prinonia.businessapp;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric gives the test an Application with the app's own resources.
 */
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void appName() {
        Application app = ApplicationProvider.getApplicationContext();
        // The app name must stay "Business".
        assertEquals("Business", app.getString(R.string.app_name));
    }
}
