/*
 * Contract for building a notification view holder from a payload and a context.
 */
package app.notification2;

import android.content.Context;

import app.notification.model.NotificationPayload;

public interface NotificationViewFactory {
    NotificationViewHolder createView(Context context, NotificationPayload notificationPayload);
}
