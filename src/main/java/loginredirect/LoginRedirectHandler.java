/*
 * Notification presenter that turns the notification's button into a way back to login. present
 * attaches a click listener only when the view holder has a button. A click finishes the activity,
 * and if that activity is the task root, LoginActivity is started first so the task is not left
 * empty.
 */
package loginredirect;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prinonia.businessapp.ui.activity.LoginActivity;

import app.notification2.NotificationPresenter;
import app.notification2.NotificationViewHolder;

import app.notification.model.NotificationPayload;

public class LoginRedirectHandler implements NotificationPresenter {

    @Override
    public void present(Activity activity, NotificationPayload notificationPayload, NotificationViewHolder notificationViewHolder) {
        View button = notificationViewHolder.getButton();
        if (button != null) button.setOnClickListener(view -> finishToLogin(activity, view));
    }

    private static void finishToLogin(Activity activity, View view) {
        // With a null activity the click does nothing.
        if (activity != null) {
            // Open the login screen first when nothing else is left in the task.
            if (activity.isTaskRoot()) {
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
            activity.finish();
        }
    }
}
