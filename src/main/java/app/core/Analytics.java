/*
 * Static facade over Firebase Analytics, Crashlytics and New Relic. setAnalytics must run before
 * identifyUser or logEvent, because both call the stored FirebaseAnalytics instance and would
 * throw NullPointerException while it is null.
 */
package app.core;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.NewRelic;

public class Analytics {
    private static FirebaseAnalytics analytics;

    /**
     * The duration goes in as a string, so 42 seconds is stored as "duration" = "42".
     */
    public static Bundle buildEventBundle(String screenName, long elapsedSec) {
        Bundle bundle = new Bundle();
        bundle.putString("screen", screenName);
        bundle.putString("duration", String.valueOf(elapsedSec));
        return bundle;
    }

    public static void setAnalytics(FirebaseAnalytics firebaseAnalytics) {
        analytics = firebaseAnalytics;
    }

    /**
     * Uses the same id in all three services; Crashlytics and New Relic are reached through their
     * own static entry points, not through the stored field.
     */
    public static void identifyUser(String userId) {
        analytics.setUserId(userId);
        FirebaseCrashlytics.getInstance()
                .setUserId(userId);
        NewRelic.setUserId(userId);
    }

    public static void logEvent(String name, Bundle bundle) {
        analytics.logEvent(name, bundle);
    }
}
