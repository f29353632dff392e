package com.prinonia.businessapp.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.prinonia.businessapp.BKashApplication;
import com.prinonia.businessapp.R;
import com.prinonia.businessapp.backend.Backend;
import com.prinonia.businessapp.host.AppRunner;
import com.prinonia.businessapp.start.AppDriver;
import com.prinonia.businessapp.ui.activity.RegistrationActivity;
import com.prinonia.businessapp.ui.fragments.SettingsDialogFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The onboarding screens' location-permission dialog (BaseOnBoardingActivity with SettingsDialogFragment):
 * after the location prompt is refused, "Settings" opens the app's page in the system settings, "Cancel"
 * closes the screen.
 */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class)
public class LocationPermissionDialogTest {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    /**
     * The dialog fragment is tagged with its class name. This fails if no dialog is shown, and
     * returns the fragment's AlertDialog otherwise.
     */
    private static AlertDialog shownDialog(Activity activity) {
        DialogFragment fragment = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(SettingsDialogFragment.class.getName());
        assertNotNull("permission dialog shown", fragment);
        return (AlertDialog) fragment.getDialog();
    }

    /**
     * Clicks whichever button, positive or negative, shows this label, then idles so the click's
     * effects run. Any other label is an assertion failure.
     */
    private static void tap(Activity activity, String label) {
        AlertDialog dialog = shownDialog(activity);
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            if (label.contentEquals(dialog.getButton(which).getText())) {
                dialog.getButton(which).performClick();
                AppDriver.idle();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    @Test
    public void settingsOpensTheAppSettingsAndCancelClosesTheScreen() {
        Activity activity = AppDriver.launch();
        assertTrue(activity instanceof RegistrationActivity);
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        int[] refused = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // Both location permissions refused, as the system would answer the screen's request; the
        // dialog follows this refusal.
        activity.onRequestPermissionsResult(13174, location, refused);
        AppDriver.idle();

        tap(activity, activity.getString(R.string.button_setting));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // Launch may have started other activities first, so skip past them to the app-details
        // settings intent.
        while (settings != null && !Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.getAction())) {
            settings = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("app settings opened", settings);
        // The app-details intent carries a "package:" URI, whose scheme-specific part is the
        // package name.
        assertEquals(activity.getPackageName(), settings.getData().getSchemeSpecificPart());
        // Settings must leave the screen open.
        assertFalse(activity.isFinishing());

        // Refuse again so the dialog is shown anew for the Cancel tap.
        activity.onRequestPermissionsResult(13174, location, refused);
        AppDriver.idle();
        tap(activity, activity.getString(R.string.button_cancel));
        assertTrue(activity.isFinishing());
    }
}
