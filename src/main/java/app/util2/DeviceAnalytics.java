/*
 * Collects the stored location, account number and device fingerprint into a map and records them
 * as one custom analytics event in New Relic.
 */
package app.util2;

import android.content.Context;

import com.newrelic.agent.android.NewRelic;

import java.util.HashMap;
import java.util.Map;

import app.core.SessionManager;
import io.AppPreferences;
import user.User2;

public class DeviceAnalytics {

    private static void addMsisdn(Map<String, Object> deviceInfo, User2 userObj) {
        deviceInfo.put("msisdn", userObj.getAccountNumber());
    }

    public static void reportDeviceInfo(Context context) {
        Map<String, Object> deviceInfo = new HashMap<>();
        // Each coordinate is stored as a string, so a missing value appears as whatever the
        // preference getter returns, converted with String.valueOf.
        deviceInfo.put("Latitude", String.valueOf(AppPreferences.getInstance().getLatitude()));
        deviceInfo.put("Longitude", String.valueOf(AppPreferences.getInstance().getLongitude()));
        deviceInfo.put("Altitude", String.valueOf(AppPreferences.getInstance().getAltitude()));
        SessionManager sessionManager = new SessionManager();
        // The account number reaches the event only if the profile observable emits before
        // recordCustomEvent runs.
        sessionManager.getProfileObservable().subscribe(userObj -> addMsisdn(deviceInfo, userObj));
        // The fingerprint is added only when a SIM slot is active.
        if (SimUtils.isSimSlotActive(context)) {
            deviceInfo.put("FingerPrint", AppPreferences.getInstance().getFingerprint());
        }
        NewRelic.recordCustomEvent("TeamViewerFound", deviceInfo);
    }

}
