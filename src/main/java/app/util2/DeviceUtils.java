/*
 * Helpers for the device and its surroundings. They cover device identifiers, SIM and telephony
 * checks, input validation, network and battery hooks, and drawable tinting. Several methods write
 * their results into the shared AppPreferences singleton instead of returning them, and listeners
 * registered here keep updating it later. Methods that read telephony data check READ_PHONE_STATE
 * first and skip quietly when it is not granted.
 */
package app.util2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;
import java.util.Optional;
import androidx.core.graphics.drawable.DrawableCompat;

import io.reactivex.Completable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Set;

import app.core.AdvertisingIdProvider;
import app.core.Analytics;
import io.AppPreferences;
import logging.Logger;

/**
 * Collection of Utility methods.
 *
 */

public class DeviceUtils {

    /**
     * Builds the fingerprint as "Android_" plus the SIM identifier, or "Android_" alone when no
     * SIM identifier is available. It stores the fingerprint together with the raw SIM and Android
     * IDs, then identifies the analytics user by it.
     */
    @SuppressLint({"HardwareIds"})
    public static void initDeviceIdentifiers(Context context) {
        Logger.tag(SimUtils.class.getName()).d("buildFingerprint :: build finger print for %s", context.getClass().getName());
        String androidId = getAndroidId(context);
        Optional<String> simIdSession = SimUtils.getSimIdentifier(context);
        String simId = simIdSession.isPresent() ? simIdSession.get() : "";
        String fingerPrint = "Android" + "_" + simId;
        AppPreferences.getInstance().setDebugSim1(simId);
        AppPreferences.getInstance().setDebugSsaid(androidId);
        AppPreferences.getInstance().setFingerprint(fingerPrint);
        Analytics.identifyUser(fingerPrint);
        Logger.tag(SimUtils.class.getName()).d("sim serial number: %s", simId);
        Logger.tag(SimUtils.class.getName()).d("android Id: %s", androidId);
        Logger.tag(SimUtils.class.getName()).d("fingerPrint: %s", fingerPrint);
    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed; without an activity context the start call may need FLAG_ACTIVITY_NEW_TASK.
     */
    public static void dialNumber(Context context, String number) {
        Intent call = new Intent(Intent.ACTION_DIAL);
        call.setData(Uri.parse("tel:" + number));
        context.startActivity(call);
    }

    /**
     * Recursive Fibonacci with fib(0)=0 and fib(1)=1, so fib(6)=8; the running time grows
     * exponentially with n.
     */
    private static long fibonacci(int n) {
        if (n <= 1)
            return n;
        else
            return fibonacci(n - 1) + fibonacci(n - 2);
    }

    /**
     * Returns the first IPv4 address that is not loopback, in the order the interfaces are
     * enumerated. Returns "" when none is found or the lookup throws.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        if (inetAddress instanceof Inet4Address) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.e(e);
        }
        return "";
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressWarnings("deprecation")
    private int getScreenWidth(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Counters below 3 give 2; from 3 on the delay follows Fibonacci, so 3→2, 4→3, 5→5, 6→8.
     */
    public static long getRetryDelay(int retryCounter) {
        if (retryCounter < 3) {
            return 2;
        } else {
            return fibonacci(retryCounter);
        }
    }

    /**
     * Returns "" when READ_PHONE_STATE is not granted or there is no telephony service. Otherwise
     * it returns the name of the registered network operator.
     */
    public static String getSimOperatorName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED || telephonyManager == null) {
            return "";
        }
        return telephonyManager.getNetworkOperatorName();
    }

    public static boolean hasPermission(Context context, String permission) {
        // checkCallingOrSelfPermission also grants when the calling process holds the permission,
        // not only this app.
        return PackageManager.PERMISSION_GRANTED == context.checkCallingOrSelfPermission(permission);
    }

    /**
     * Checks the stored SIM subscription ID against the active subscription IDs.
     *
     * @return false if no SIM subscription ID is stored or it is one of the active subscription IDs,
     * true otherwise
     */
    public static boolean isSimAllowed(Context context) {
        int simSubscriptionId = AppPreferences.getInstance().getSimSubscriptionId();
        // A negative stored ID means none is stored.
        if (simSubscriptionId < 0) {
            return false;
        }
        // If the active IDs cannot be read, the loop is skipped and the method returns true.
        Optional<Set<Integer>> activeSubscriptionIdsSession = SimUtils.getActiveSubscriptionIds(context);
        if (activeSubscriptionIdsSession.isPresent()) {
            Set<Integer> activeSubscriptionIds = activeSubscriptionIdsSession.get();
            for (int subscriptionId : activeSubscriptionIds) {
                if (simSubscriptionId == subscriptionId) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Always returns true.
     */
    public static boolean isSupported() {
        return true;
    }


    /**
     * Returns true at the first null or whitespace-only argument; with no arguments it returns
     * false.
     */
    public static boolean isAnyBlank(String... field) {
        boolean isAnyBlank = false;
        for (String str : field) {
            if (str == null || "".equals(str.trim())) {
                isAnyBlank = true;
                break;
            }
        }
        return isAnyBlank;

    }


    public static boolean isNumeric(String str) {
        // Allows an optional sign, optional whole digits and an optional dot, but the string must
        // end with a digit: "-.5" and "12" pass, "5." fails.
        return str != null && str.matches("[-+]?\\d*\\.?\\d+");
    }

    public static boolean isValidPhone(String phone) {
        // The first pattern accepts any run of digits, each with an optional '+' before it; the
        // second accepts 01 followed by nine digits.
        return phone.matches("^([+]?[0-9])*$") || phone.matches("^([0][1][0-9]{9})");
    }

    public static boolean isBdMobileStrict(String phone) {
        // The blank check runs first, so null gives false instead of reaching matches.
        return !isAnyBlank(phone) && phone.matches("^([0][1][0-9]{9})");
    }

    public static boolean isPositiveNumber(String input) {
        try {
            // Zero, negatives and unparsable text give false.
            double number = Double.parseDouble(input);
            return !isAnyBlank(input) && number > 0.00;
        } catch (NumberFormatException ignored) {
            return false;
        }
    }

    public static boolean isValidUsername(String username) {
        boolean isValid = true;
        // matches needs the whole string to fit, so the name must be 3 to 11 letters, digits or
        // underscores.
        String pattern = "^[\\w]{3,11}";
        if (!username.matches(pattern)) {
            isValid = false;
        }
        return isValid;
    }

    /**
     * Fetches the advertising ID and stores it; any failure is thrown to the caller.
     */
    private static void storeDeviceId(Context context) throws Exception {
        String gaId = AdvertisingIdProvider.getAdvertisingId(context);
        AppPreferences.getInstance().setGaId(gaId);
    }

    public static void requestCellularNetwork(Context context) {
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build();
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The callback object receives the network events for this request.
        connectivityManager.requestNetwork(request, new EmvConfig.Callback(context));
    }

    /**
     * Nothing is registered without READ_PHONE_STATE; with it, SignalStrengthListener keeps the
     * stored strength up to date.
     */
    public static void listenSignalStrength(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            PhoneStateListener phoneStateListener = new SignalStrengthListener();
            if (telephonyManager != null) {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
            }
        }
    }

    /**
     * Each call registers a new receiver instance. From Android 13 a receiver must be registered
     * with an explicit exported flag.
     */
    public static void registerBatteryReceiver(Context context) {
        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(new BatteryReceiver(), batteryFilter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(new BatteryReceiver(), batteryFilter);
        }
    }

    public static String removeWhitespace(String value) {
        return value.replaceAll("\\s+", "");
    }

    public static void fetchDeviceIdInBackground(Context context) {
        // Runs the lookup on the IO scheduler and ignores errors; the observer disposes itself
        // once the work ends either way.
        Completable.fromAction(() -> storeDeviceId(context))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dispose();
                    }
                });
    }

    /**
     * Changes the passed drawable in place and returns it. Only shape, gradient and color
     * drawables get the color, but every non-null drawable gets the alpha.
     */
    public static Drawable tintDrawable(Drawable drawable, int color, int alpha) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof ShapeDrawable) {
            ((ShapeDrawable) drawable).getPaint().setColor(color);
        } else if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(color);
        } else if (drawable instanceof ColorDrawable) {
            ((ColorDrawable) drawable).setColor(color);
        }
        drawable.setAlpha(alpha);
        return drawable;
    }


    public static Drawable applyTint(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }
}
