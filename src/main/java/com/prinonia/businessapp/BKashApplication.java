/*
 * Sets up process-wide services when the application starts. onCreate runs the Hilt base class and
 * publishes the static instance. It then initializes image loading, logging, WebView, preferences,
 * storage, API config, the cache, the locale, analytics and crash reporting, in that order. After
 * that, initModules starts the device listeners, a SIM-based session reset, the Flutter router and
 * a cache-to-token observer. CrashReportingTree sends Timber output to logcat and forwards logged
 * exceptions to New Relic.
 */
package com.prinonia.businessapp;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.util.Log;
import android.webkit.WebView;

import androidx.hilt.work.HiltWorkerFactory;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;

import dagger.hilt.android.HiltAndroidApp;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

import app.model3.AuthToken;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.newrelic.agent.android.FeatureFlag;
import com.newrelic.agent.android.NewRelic;
import com.yariksoffice.lingver.Lingver;

import app.common.LegacyCacheController;

import app.core.Analytics;
import app.core.SessionManager;
import app.core.UserRepositoryImpl;

import app.flutter.bridge.FlutterEngineManager;

import io.AppPreferences;
import io.RealmStore;

import java.util.List;
import java.util.Locale;

import network.ApiConfig;

import androidx.annotation.NonNull;

import app.tracking.ServiceHolder;

import app.util2.DeviceUtils;
import app.util2.LocaleUtils;
import utils.StateRefresher;

@HiltAndroidApp
public class BKashApplication extends HiltBKashApplication {


    @Inject
    @Named("package")
    public String packageName;

    @Inject
    @Named("appVersion")
    public String appVersion;

    /**
     * Set in onCreate, so getInstance returns null before then; volatile makes the write visible
     * to other threads.
     */
    private static volatile BKashApplication instance;


    @Inject
    HiltWorkerFactory workerFactory;


    private void initRouter() {
        FlutterEngineManager engineManager = FlutterEngineManager.INSTANCE;
        engineManager.initialize(getApplicationContext());
        engineManager.setNavigationHandler();
        // Binds the root route "/" to handleRoute, after the engine has been initialized with the
        // application context.
        engineManager.getRouteSwitcherApi().pushRoute("/", uri -> handleRoute(uri));
    }

    public static BKashApplication getInstance() {
        return instance;
    }


    private void initModules() {
        DeviceUtils.initDeviceIdentifiers(this);
        DeviceUtils.listenSignalStrength(this);
        initLocationUpdates();
        DeviceUtils.registerBatteryReceiver(getApplicationContext());
        DeviceUtils.fetchDeviceIdInBackground(this.getApplicationContext());
        SessionManager sessionManager = new SessionManager();
        // When isSimAllowed returns true, the session is cleared and marked synced, all legacy
        // caches are emptied, SMS is disabled and the SIM subscription id is set to -2.
        boolean allowed = DeviceUtils.isSimAllowed(this);
        if(allowed){
            sessionManager.clearSession();
            sessionManager.markSynced();
            LegacyCacheController.clearAllCaches();
            new UserRepositoryImpl().setSmsEnabled(false);
            AppPreferences.getInstance().setSimSubscriptionId(-2);
        }
        initRouter();
        // Each cache update is copied into a new AuthToken (access token, issue date and expiry
        // date) and saved through the same SessionManager, so stored tokens follow the legacy
        // cache.
        LegacyCacheController.registerCacheObserver(cache -> {
            AuthToken token = new AuthToken();
            token.setAccessToken(cache.getAccessToken());
            token.setIssuedAt(cache.getAuthDate());
            token.setExpiresAt(cache.getExpiryDate());
            sessionManager.saveTokens(token);
            return null;
        });
    }

    private static void handleRoute(Void uri) {

    }

    @SuppressLint("CheckResult")
    private void initLocationUpdates() {

        // Watches network connectivity rather than location: every emission, delivered on the io
        // scheduler, calls StateRefresher.refresh.
        ReactiveNetwork.observeNetworkConnectivity(getApplicationContext())
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableObserver<Connectivity>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Connectivity event) {
                        StateRefresher.refresh(getApplicationContext());

                    }
                });

    }

    public String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        // Looks for the running process whose pid equals Process.myPid() and returns its name. It
        // returns null for a null context or when no entry matches.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // workerFactory is injected during super.onCreate(), so this call has to come after it.
        ServiceHolder.Companion.getInstance().configure(workerFactory);
        Fresco.initialize(this);
        Timber.plant(new CrashReportingTree());
        try {
            // On Android P and later, any process other than the main package's gets its own
            // WebView data directory suffix. The suffix must be set before the first WebView is
            // created in the process, which is why it precedes the next statement.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = getProcessName(getApplicationContext());
                if (processName != null && !"com.prinonia.businessapp".equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
            // Creates a WebView and destroys it at once. Any failure in this block is logged and
            // start-up continues.
            new WebView(this).destroy();
            WebView.setWebContentsDebuggingEnabled(false);
        } catch (Exception e) {
            Timber.e(e);
        }

        String baseUrlFromR8 = new Secrets().a1();
        // An empty value from Secrets().a1() falls back to a built-in default base URL.
        if (baseUrlFromR8.isEmpty()) {
            baseUrlFromR8 = "https://merchant.example";
        }

        // Preferences are initialized before the steps that call AppPreferences.getInstance(),
        // including initModules and the feature check at the end.
        AppPreferences.init(this);
        RealmStore.initialize(this);
        ApiConfig.initialize(this, baseUrlFromR8, getString(R.string.platform),Build.VERSION.RELEASE);

        LegacyCacheController.init(getApplicationContext());
        // The saved language sets the app locale through Lingver and is then copied into the
        // legacy cache.
        String language = LocaleUtils.getSavedLanguage();
        Lingver.init(this, new Locale(language));
        Analytics.setAnalytics(FirebaseAnalytics.getInstance(this));

        // Starts New Relic with crash reporting on, using the token from MainSecrets().a1().
        NewRelic.withApplicationToken(new MainSecrets().a1())
                .withCrashReportingEnabled(true)
                .start(this);
        LegacyCacheController.setLanguage(language);
        initModules();
        // The stored preference turns the handled-exception feature on or off on every start.
        if (AppPreferences.getInstance().isRecordExceptionEnabled())
            NewRelic.enableFeature(FeatureFlag.HandledExceptions);
        else
            NewRelic.disableFeature(FeatureFlag.HandledExceptions);
    }


    private static class CrashReportingTree extends Timber.Tree {
        @Override
        protected void log(int priority, String tag, @NonNull String message, Throwable t) {
            // Debug, verbose and info messages are dropped; warn, error and assert messages reach
            // logcat.
            if (priority == Log.DEBUG || priority == Log.VERBOSE || priority == Log.INFO)
                return;
            Log.println(priority, tag, message);
            // Only ERROR entries carrying an Exception go to New Relic; other Throwables are only
            // printed.
            if (priority == Log.ERROR && t != null) {
                if (t instanceof Exception) {
                    NewRelic.recordHandledException((Exception) t);
                }
            }
        }
    }

}
