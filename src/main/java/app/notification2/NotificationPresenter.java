/*
 * Contract for binding a built notification view to its payload inside a host activity.
 */
package app.notification2;

import android.app.Activity;

import app.notification.model.NotificationPayload;

public interface NotificationPresenter {
    void present(Activity activity, NotificationPayload notificationPayload, NotificationViewHolder viewHolder);
}
