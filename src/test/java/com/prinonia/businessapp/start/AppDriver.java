package com.prinonia.businessapp.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.prinonia.businessapp.backend.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.SessionManager;
import app.core.UserRepositoryImpl;
import app.model3.AuthToken;
import app.util2.DeviceUtils;
import io.AppPreferences;
import network.ApiConfig;
import user.User2;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Does the host's part for the start command and the tests: starts the back-end stand-in and points the
 * app at it (the "app.base.url" setting that the JNI stand-in of Secrets reads), launches the launcher
 * activity as Android would, follows the activities it starts, and reads or draws what the screen shows.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** Starts the back-end stand-in and points the app at it; call before the app is created. */
    public static Backend startBackend() throws IOException {
        Backend backend = new Backend().start();
        // Set before the app is created, because the app reads the base URL when it starts.
        System.setProperty("app.base.url", backend.url());
        return backend;
    }

    /** Launches the activity that the launcher would start, and follows the activities it starts. */
    public static Activity launch() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return follow(start(intent));
    }

    /**
     * Gives the device its Android id, which a phone always has and Robolectric's settings start without
     * (the app's device info and request headers read it).
     */
    public static void setDeviceAndroidId() {
        Context context = ApplicationProvider.getApplicationContext();
        // Only set when missing, so a value already on the device stays.
        if (Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f2d3c4b5a6978");
        }
    }

    /**
     * The agent logged in, as the login screen (LoginFragment) leaves the app: the device identified (Next),
     * the back end's session open for the wallet (registered with this PIN), its token kept by the legacy
     * client and saved by the session manager, a new session id, the app marked running and authenticated,
     * the profile (wallet) saved. Returns the session token.
     */
    public static String signIn(Backend backend, String wallet, String pin) {
        // The Android id must exist before the device identifiers are initialised, since they read
        // it.
        setDeviceAndroidId();
        DeviceUtils.initDeviceIdentifiers(ApplicationProvider.getApplicationContext());
        String token = backend.openSession(wallet, pin);
        ApiConfig.getInstance().setAccessToken(token);
        AuthToken authToken = new AuthToken();
        authToken.setAccessToken(token);
        authToken.setIssuedAt(new Date());
        // Expires 15 minutes out: 15 × 60 000 = 900 000 ms after now, which is longer than one
        // test's run.
        authToken.setExpiresAt(new Date(System.currentTimeMillis() + 15 * 60_000L));
        SessionManager sessionManager = new SessionManager();
        sessionManager.saveTokens(authToken);
        AppPreferences.getInstance().generateSessionId();
        new UserRepositoryImpl().setSmsEnabled(true);
        sessionManager.saveProfile(new User2(wallet));
        return token;
    }

    /** Starts the activity named by the intent, resumed and visible. */
    public static Activity start(Intent intent) {
        setDeviceAndroidId();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, resume and visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** While the current activity starts another one and finishes or hands over, starts that one. */
    public static Activity follow(Activity activity) {
        // At most 10 hops, so activities that start each other cannot loop forever. After that the
        // tenth is returned.
        for (int hop = 0; hop < 10; hop++) {
            idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                // Starts made through the application context are recorded there, not on the
                // activity.
                next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
            }
            // An intent without a component, such as a system screen, cannot be built, so
            // following stops at the current activity.
            if (next == null || next.getComponent() == null) {
                return activity;
            }
            activity = start(next);
        }
        return activity;
    }

    /**
     * Lets the main looper run what is posted (2 s of the looper's clock, so delayed posts run too), while
     * the app's background calls come back.
     */
    public static void idle() {
        // 20 rounds of 100 ms advance the looper clock by 2 s. The 50 ms real sleep each round (1
        // s in all) gives background threads time to post their replies.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and stops idling early.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // Runs whatever the last sleep let the background post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until [done] holds (up to 30 rounds): a started activity, a back-end state. */
    public static void idleUntil(BooleanSupplier done) {
        // Up to 30 idles, about 60 s of looper clock. It returns quietly if done never holds, so
        // the caller checks afterwards.
        for (int i = 0; i < 30 && !done.getAsBoolean(); i++) {
            idle();
        }
    }

    /** The texts that the screen shows, in view order (visible TextViews and their hints). */
    public static List<String> screenText(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Hidden or gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text wins; the hint is added in brackets only when the text is empty, which marks an
            // empty field.
            if (text.getText() != null && text.getText().length() > 0) {
                out.add(text.getText().toString());
            } else if (text.getHint() != null && text.getHint().length() > 0) {
                out.add("[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Draws the activity's window into a PNG file (the test needs @GraphicsMode(NATIVE)). Home's capture layer
     * draws only through a hardware renderer, so there the window is copied with PixelCopy instead.
     */
    public static File savePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // 1080 by 1920 when the window has not been laid out (width or height 0).
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        try {
            root.draw(canvas);
        } catch (IllegalArgumentException software) {
            System.setProperty("robolectric.pixelCopyRenderMode", "hardware");
            PixelCopy.request(activity.getWindow(), bitmap, result -> { }, new Handler(Looper.getMainLooper()));
            shadowOf(Looper.getMainLooper()).idle();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
