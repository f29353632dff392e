/*
 * Handles Firebase push messages and token refreshes. onMessageReceived builds a
 * TransactionRepositoryImpl from the injected database, logs the data map and passes it to
 * handleDataMessage, which branches on the "type" key. A "promotion" message picks its target
 * intent from "actionType" and shows an image notification. A "transaction" message is wrapped in
 * a NotificationPayload, serialized to JSON for NotificationContainerActivity, forwarded to the
 * repository when it belongs to the B2B feature, and shown as a transaction notification. Handled
 * messages also set invalidation flags in AppPreferences, and new tokens go to a RequestLauncher.
 */
package com.prinonia.businessapp.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import app.common.LegacyCacheController;

import com.prinonia.businessapp.core.data.local.db.CoreDatabase;
import com.prinonia.businessapp.ui.activity.NotificationContainerActivity;
import com.prinonia.businessapp.ui.activity.PromotionContainerActivity;
import com.prinonia.businessapp.util.FeatureId;
import com.prinonia.businessapp.util.NotificationType;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import app.core.RequestLauncher;
import app.core.TransactionRepository;
import app.core.TransactionRepositoryImpl;

import dagger.hilt.android.AndroidEntryPoint;

import io.AppPreferences;

import java.util.Map;

import javax.inject.Inject;

import app.util2.AppLog;

import app.notification.model.AccountTransactionNotification;
import app.notification.model.NotificationPayload;

import notification.NotificationHelper;

import app.notification2.ResponseParser;

import timber.log.Timber;

@AndroidEntryPoint
public class BkashFirebaseMessagingService extends InjectableFirebaseMessagingService {

    /**
     * Package-private, so the members injector in this package can assign it directly.
     */
    @Inject
    CoreDatabase coreDatabase;
    private RequestLauncher tokenRegistrar = new RequestLauncher();
    /**
     * Null until the first onMessageReceived, which replaces it with a new repository on every
     * message before forwardB2BNotification can use it.
     */
    private TransactionRepository notificationHandler;

    private void enableTransactionFlags() {

        // Sets three invalidation flags for transaction data on the shared preferences instance.
        AppPreferences preferences = AppPreferences.getInstance();
        preferences.setLatestTrxInvalid(true);
        preferences.setTransactionHistoryInvalid(true);
        preferences.setTransactionNotificationInvalid(true);
    }

    private void enableNotificationFlags() {

        AppPreferences preferences = AppPreferences.getInstance();
        preferences.setPromotionNotificationInvalid(true);
    }

    private void handleDataMessage(String title, String body, Map<String, String> payloadData) {

        // A message with no "type" key, or with a type other than "promotion" or "transaction", is
        // dropped without any notification.
        String type = payloadData.get("type");
        if (type != null) {
            if (type.equals("promotion")) {
                // Read from the same keys as the title and body arguments, so the values are the
                // same.
                String promotionTitle = payloadData.get("title");
                String promotionBody = payloadData.get("body");

                String imageUrl = payloadData.get("imageUrl");
                String actionType = payloadData.get("actionType");
                String payload = payloadData.get("payload");
                Intent intent = null;

                // Both imageUrl and actionType are required; if either is missing, the message is
                // dropped and no flag is set.
                if (imageUrl != null && actionType != null) {
                    switch (actionType) {
                        case "appLink":
                            String actionLink = payloadData.get("actionLink");
                            if (actionLink != null) {
                                intent = new Intent(this, PromotionContainerActivity.class);
                                intent.putExtra("actionLink", actionLink);
                                intent.putExtra("actionType", actionType);
                                // Only the "trade-letter" link adds the payload extra and calls
                                // LegacyCacheController.setCoreVisible(true).
                                if (actionLink.equals("trade-letter")) {
                                    intent.putExtra("payload", payload);
                                    LegacyCacheController.setCoreVisible(true);
                                }
                            }
                            break;
                        case "webLink":
                            actionLink = payloadData.get("actionLink");
                            if (actionLink != null) {
                                // Opens the link in whatever app handles ACTION_VIEW for that URI,
                                // not in an in-app screen.
                                intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(actionLink));
                            }
                            break;
                        case "none":
                            intent = new Intent(this, PromotionContainerActivity.class);
                            // Sends an empty actionLink rather than leaving it out, so the extra
                            // is always present for the container.
                            intent.putExtra("actionLink", "");
                            intent.putExtra("actionType", actionType);
                            break;
                    }

                    // Runs for any actionType, including one that left intent null, so the
                    // promotion flag can be set even though no notification is shown.
                    enableNotificationFlags();
                    if (intent != null) {
                        showNotification(false, promotionTitle, promotionBody, imageUrl, intent, getBaseContext());
                    }
                }
            } else if (type.equals("transaction")) {

                String notificationType = payloadData.get("notificationType");
                String feature = payloadData.get("feature");
                String payload = payloadData.get("payload");

                // All three keys are required; a message missing any of them is dropped with no
                // notification and no change to the flags.
                if (notificationType != null && feature != null && payload != null) {

                    NotificationPayload notificationPayload = new NotificationPayload();
                    // The feature must be numeric text, for example "7" becomes 7. A non-numeric
                    // value throws NumberFormatException here, before anything is shown.
                    notificationPayload.setFeature(Integer.parseInt(feature));
                    notificationPayload.setNotificationType(NotificationType.fromName(notificationType));
                    notificationPayload.setPayload(payload);

                    String paymentPayload =
                            new Gson().toJson(notificationPayload, NotificationPayload.class);

                    Intent intent = new Intent(getBaseContext(), NotificationContainerActivity.class);
                    intent.putExtra("FROM_NOTIFICATION", true);
                    intent.putExtra("PAYMENT_PAYLOAD", paymentPayload);
                    // If NotificationContainerActivity is already on top, it receives this intent
                    // instead of a second instance being created; if it is lower in the task, the
                    // activities above it are cleared.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Forwarding comes before the flags and the notification, so an exception
                    // while forwarding skips both.
                    forwardB2BNotification(feature, notificationPayload);
                    enableTransactionFlags();
                    showNotification(true, title, body, null, intent, getBaseContext());
                }
            }
        }

    }

    private void forwardB2BNotification(String feature, NotificationPayload notificationPayload) {

        // Parses the feature again; only the B2B feature code is forwarded, and every other
        // feature is ignored here.
        if (Integer.parseInt(feature) == FeatureId.B2B.getCode()) {
            AccountTransactionNotification accountTransactionNotification
                    = new ResponseParser().parseAccountTransaction(notificationPayload);

            Timber.d("B2B notification payload -> %s", new Gson().toJson(accountTransactionNotification));

            // Relies on onMessageReceived having set notificationHandler for this message.
            notificationHandler.sendMessage(Integer.parseInt(feature), accountTransactionNotification);
        }

    }

    private void registerToken(String token) {

        tokenRegistrar.submit(token);
    }

    public void showNotification(boolean isTransaction, String title, String message, String imageUrl,
                                 Intent intent, Context context) {

        // One id serves as both the notification id and the PendingIntent request code. With
        // distinct codes, FLAG_UPDATE_CURRENT updates only this notification's PendingIntent and
        // does not overwrite the extras of an earlier one with a matching intent.
        int pushNotificationId = NotificationHelper.nextNotificationId();

        PendingIntent pendingIntent = null;
        int currentApiVersion = Build.VERSION.SDK_INT;
        // From Android 12 (API 31), a PendingIntent must declare whether it is mutable, so
        // FLAG_IMMUTABLE is added there.
        if (currentApiVersion >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, pushNotificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, pushNotificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationHelper notificationHelper = new NotificationHelper();

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        if (isTransaction) {
            Notification notification = notificationHelper.buildTransactionNotification(context, pendingIntent, title, message);
            // Notification channels exist only from API 26, and the channel is created before
            // notify so the notification has a channel to post to.
            if (currentApiVersion >= Build.VERSION_CODES.O) {
                notificationHelper.createTransactionChannel(notificationManager);
            }
            notificationManager.notify(pushNotificationId, notification);
        } else {
            Notification notification = notificationHelper.buildPromotionNotification(context, pendingIntent, title, message, imageUrl);
            if (currentApiVersion >= Build.VERSION_CODES.O) {
                notificationHelper.createPromotionChannel(notificationManager);
            }
            notificationManager.notify(pushNotificationId, notification);
        }

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage);
        // Rebuilt on every message from the transaction DAO of the injected database.
        notificationHandler = new TransactionRepositoryImpl(coreDatabase.getTransactionDao());
        if (remoteMessage != null && remoteMessage.getData() != null) {
            Map<String, String> payloadData = remoteMessage.getData();
            String title = payloadData.get("title");
            String body = payloadData.get("body");

            // Logs every key and value of the data map before the message is handled.
            for (Map.Entry<String, String> entry : payloadData.entrySet()) {
                AppLog.log("BkashFirebaseMessagingService :: {} - {}", entry.getKey(), entry.getValue());
            }

            handleDataMessage(title, body, payloadData);
        }
    }

    @Override
    public void onNewToken(String token) {

        Timber.i("onNewToken() %s", token);
        // Hands the refreshed token to the RequestLauncher, which submits it.
        registerToken(token);
    }
}
