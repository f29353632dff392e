/*
 * Presents a notification by wiring the holder's button to close the current screen. present()
 * only attaches a click listener, and the real work happens later, on click, in
 * finishOrRedirectToLogin.
 */
package app.ui.nav;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prinonia.businessapp.ui.activity.LoginActivity;

import app.notification2.NotificationPresenter;
import app.notification2.NotificationViewHolder;

import app.notification.model.NotificationPayload;

/**
 * Makes the holder's button finish the activity, opening the login screen first
 * when the activity is the root of its task.
 */
public class CloseOrLoginHandler implements NotificationPresenter {

    private static void finishOrRedirectToLogin(final Activity activity, final View v) {
        if (activity != null) {
            // A task root has nothing beneath it, so finishing it alone would close the task;
            // starting LoginActivity first leaves the user a screen to land on. A null activity
            // makes the click do nothing.
            if (activity.isTaskRoot()) {
                Intent goToLogin = new Intent(activity, LoginActivity.class);
                activity.startActivity(goToLogin);
            }
            activity.finish();
        }
    }

    @Override
    public void present(Activity activity, NotificationPayload payload, NotificationViewHolder holder) {
        final View button = holder.getButton();
        if (button != null) {
            button.setOnClickListener(v -> finishOrRedirectToLogin(activity, v));
        }
    }
}
