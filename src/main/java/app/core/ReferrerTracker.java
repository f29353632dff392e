/*
 * Reads install referrer data once the referrer service connects, then saves the referrer URL,
 * click timestamp and install-begin timestamp into AppPreferences. start builds the client and
 * opens the connection, and the result arrives later in the listener. Only a successful response
 * code leads on to notifyConnected and then fetchReferrerDetails, which reads from the client kept
 * in the field.
 */
package app.core;

import android.content.Context;
import android.os.RemoteException;

import io.AppPreferences;

import timber.log.Timber;

public class ReferrerTracker {
    private static final String TAG = "Referrer";
    /**
     * Assigned in start before startConnection, so it is already set when the callback reads it.
     */
    private com.android.installreferrer.api.InstallReferrerClient installReferrerClient;

    private void fetchReferrerDetails() {
        try {
            com.android.installreferrer.api.ReferrerDetails response = installReferrerClient.getInstallReferrer();
            String referrerUrl = response.getInstallReferrer();
            // Both timestamps come from the library in seconds and are stored as they are.
            long referrerClickTime = response.getReferrerClickTimestampSeconds();
            long installBeginTime = response.getInstallBeginTimestampSeconds();
            AppPreferences.getInstance().setReferer(referrerUrl);
            AppPreferences.getInstance().setReferrerClickTimestamp(referrerClickTime);
            AppPreferences.getInstance().setInstallBeginTimestamp(installBeginTime);
            Timber.tag(TAG).d("referer: %s, click: %s, install: %s", referrerUrl, referrerClickTime, installBeginTime);
        } catch (RemoteException e) {
            Timber.tag(TAG).e(e);
        }
    }

    public void start(Context context) {
        try {
            installReferrerClient = com.android.installreferrer.api.InstallReferrerClient.newBuilder(context)
                    .build();

            installReferrerClient.startConnection(new com.android.installreferrer.api.InstallReferrerStateListener() {

                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    // Codes follow the install referrer library: 0 is OK, 1 means the service is
                    // unavailable and 2 means the feature is not supported. Any other code is
                    // ignored without logging.
                    switch (responseCode) {
                        case 0:
                            Timber.tag(TAG).i("Connection established");
                            notifyConnected(ReferrerTracker.this);
                            break;
                        case 1:
                            Timber.tag(TAG).i("Not Available");
                            break;
                        case 2:
                            Timber.tag(TAG).i("Not supported");
                            break;
                    }
                }

                // The body is empty, so a disconnect is neither logged nor retried.
                @Override
                public void onInstallReferrerServiceDisconnected() {

                }
            });
        } catch (Exception e) {
            // Exceptions while building the client or connecting are logged rather than thrown to
            // the caller.
            Timber.tag(TAG).e(e);
        }
    }

    /**
     * Static helper that the anonymous listener calls to fetch details on the outer tracker.
     */
    static void notifyConnected(ReferrerTracker tracker) {
        tracker.fetchReferrerDetails();
    }
}
