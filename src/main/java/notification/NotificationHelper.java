/*
 * Sets up two Android notification channels and builds notifications for them: transaction alerts
 * with fixed icons, and promotions whose optional image is fetched over HTTP. The builders refer
 * to channels only by the ids "Transaction" and "promotion", so on API 26+ the matching channel
 * must be created before a notification is posted. A static atomic counter supplies notification
 * ids for all instances.
 */
package notification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.prinonia.businessapp.R;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

import app.util2.DeviceUtils;


import androidx.annotation.RequiresApi;
import timber.log.Timber;

public class NotificationHelper {
    public static final String CHANNEL_DESC_KEY = "SAMPLEPAY_NOTIFICATION_CHANNEL_DESC";
    public static final String FROM_NOTIFICATION_KEY = "FROM_NOTIFICATION";
    public static final String PAYMENT_PAYLOAD_KEY = "PAYMENT_PAYLOAD";
    public static final String TRANSACTION_CHANNEL_ID = "Transaction";
    public static final String TRANSACTION_CHANNEL_NAME = "Transaction";
    /**
     * Static, so all helper instances share these ids; starting at 0 makes the first id handed out
     * 1.
     */
    private static AtomicInteger notificationIdCounter = new AtomicInteger(0);

    /**
     * Fetches and decodes synchronously on the caller's thread. Any exception, such as a malformed
     * URL or an I/O failure, is logged and yields null, and decodeStream also returns null for
     * undecodable bytes.
     */
    private Bitmap downloadBitmap(String imageUrl) {
        Bitmap bitmap = null;
        Timber.e("image url :: %s", imageUrl);
        try {
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(imageUrl).openConnection());
            connection.setDoInput(true);
            connection.connect();
            bitmap = BitmapFactory.decodeStream(connection.getInputStream());
            return bitmap;
        } catch (Exception e) {
            Timber.e("Error in getting notification image: %s", e.getLocalizedMessage());
            return null;
        }
    }

    public static int nextNotificationId() {
        // incrementAndGet is atomic, so concurrent callers get distinct ids: successive calls
        // return 1, 2, 3.
        return notificationIdCounter.incrementAndGet();
    }

    @RequiresApi(api = 26)
    public void createTransactionChannel(NotificationManagerCompat notificationManagerCompat) {
        // The annotation is only a lint hint, so this runtime check keeps older devices from
        // touching NotificationChannel.
        if (Build.VERSION.SDK_INT >= 26) {
            // Importance 4 is IMPORTANCE_HIGH. Re-creating an existing channel id keeps its
            // original importance, lights and vibration, so changes here reach only fresh
            // installs.
            NotificationChannel channel = new NotificationChannel(TRANSACTION_CHANNEL_ID, TRANSACTION_CHANNEL_NAME, 4);
            channel.setDescription(CHANNEL_DESC_KEY);
            channel.enableLights(true);
            channel.setLightColor(-16711681);
            // Milliseconds alternating wait and vibrate: no delay, buzz 1000, pause 500, buzz
            // 1000.
            channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            channel.enableVibration(true);
            notificationManagerCompat.createNotificationChannel(channel);
        }
    }

    @RequiresApi(api = 26)
    public void createPromotionChannel(NotificationManagerCompat notificationManagerCompat) {
        // There is no version check here, so callers must already be on API 26 or later.
        // Importance 3 is IMPORTANCE_DEFAULT.
        NotificationChannel channel = new NotificationChannel("promotion", "Promotion", 3);
        channel.enableLights(true);
        channel.setLightColor(-65536);
        channel.enableVibration(true);
        channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        notificationManagerCompat.createNotificationChannel(channel);
    }

    public Notification buildTransactionNotification(Context context, PendingIntent pendingIntent, String contentTitle, String contentText) {
        // Priority 1 (PRIORITY_HIGH) and defaults -1 (DEFAULT_ALL) matter only below API 26, where
        // there are no channel settings. Auto-cancel dismisses the notification on tap.
        return new NotificationCompat.Builder(context, TRANSACTION_CHANNEL_ID).setContentTitle(contentTitle).setContentText(contentText).setContentIntent(pendingIntent).setAutoCancel(true).setPriority(1).setDefaults(-1).setSmallIcon(R.drawable.notification_logo).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_bkash_logo)).setColor(ContextCompat.getColor(context, R.color.global)).build();
    }

    public Notification buildPromotionNotification(Context context, PendingIntent pendingIntent, String contentTitle, String contentText, String bitmapURL) {
        NotificationCompat.Builder nb = new NotificationCompat.Builder(context, "promotion");
        // Type 2 is TYPE_NOTIFICATION, the default notification sound.
        Uri soudUri = RingtoneManager.getDefaultUri(2);
        nb.setSmallIcon(R.drawable.notification_logo).setContentTitle(contentTitle).setContentText(contentText).setStyle(new NotificationCompat.BigTextStyle().bigText(contentText)).setSmallIcon(R.drawable.notification_logo).setSound(soudUri).setAutoCancel(true).setContentIntent(pendingIntent).setPriority(1).setColor(ContextCompat.getColor(context, R.color.global));
        // A non-blank URL replaces the BigTextStyle above, since only the last style is kept. The
        // download blocks, so call this off the main thread.
        if (!DeviceUtils.isAnyBlank(bitmapURL)) {
            Bitmap icon = downloadBitmap(bitmapURL);
            nb.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(icon)).setLargeIcon(icon);
        }
        return nb.build();
    }
}
