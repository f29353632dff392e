/*
 * Reads the device location through the fused location provider and records it in preferences, the
 * legacy cache, LocationStore or an analytics event. startLocationUpdates sends one event named by
 * its caller. For "app_open" it requests updates directly; otherwise it uses the last known
 * location when one is available and falls back to updates. Each update callback handles the first
 * non-empty result and then removes itself. requestSingleUpdate follows the same pattern but
 * stores the result instead of logging an event. The request and the callback are built lazily and
 * kept in fields shared by all of these paths.
 */
package com.prinonia.businessapp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;

import app.common.LegacyCacheController;

import app.core.Analytics;

import io.AppPreferences;

import java.util.List;

import app.model.LocationData;

import tracker.LocationStore;

import app.util2.DeviceUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;

import timber.log.Timber;

public final class BkashLocationManager {

    private final Context context;
    private final FusedLocationProviderClient locationClient;
    /**
     * eventName and success are written by startLocationUpdates and read later by
     * sendLocationEvent, so an event carries the values from the most recent start call.
     */
    private String eventName;
    private LocationRequest locationRequest;
    /**
     * Shared by createUpdateCallback and createSingleCallback. Whichever method runs first creates
     * the callback, and both return that same instance from then on.
     */
    private LocationCallback locationCallback;
    protected Task<LocationSettingsResponse> checkSettingsTask;
    private boolean success;


    private BkashLocationManager(Context context) {
        this.context = context;
        locationClient = LocationServices.getFusedLocationProviderClient(context);
    }

    /**
     * Used by the anonymous callbacks: this forwarder stores the location without an event, while
     * forwardToEvents logs one.
     */
    static void forwardToAnalytics(BkashLocationManager manager, Location location) {
        manager.recordAnalyticsLocation(location);
    }

    static void forwardToEvents(BkashLocationManager manager, Location location) {
        manager.sendLocationEvent(location);
    }

    private void createRequest() {
        // High-accuracy request that asks for a fix every 1000L * 10 = 10,000 ms (10 s) and
        // accepts fixes as often as every 5,000 ms.
        this.locationRequest = LocationRequest.create();
        this.locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        this.locationRequest.setInterval(1000L * 10);
        this.locationRequest.setFastestInterval(1000L * 5);
    }

    private LocationCallback createUpdateCallback() {
        if (locationCallback == null) {
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    final List<Location> locationList = locationResult.getLocations();
                    if (locationList.size() > 0) {
                        // Takes the newest location, the last one in the batch. An empty batch is
                        // ignored and updates keep running.
                        final Location location = locationList.get(locationList.size() - 1);
                        Timber.d("location -> latitude :%s, longitude :%s", location.getLatitude(), location.getLongitude());
                        forwardToEvents(BkashLocationManager.this, location);
                        // Removing updates after the first location turns the continuous request
                        // into a one-shot fetch.
                        stopLocationUpdates();
                    }
                }
            };
        }
        return locationCallback;
    }

    public static BkashLocationManager create(final Context context) {
        return new BkashLocationManager(context);
    }

    private LocationCallback createSingleCallback() {
        if (locationCallback == null) {
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    final List<Location> locationList = locationResult.getLocations();
                    if (locationList.size() > 0) {
                        final Location location = locationList.get(locationList.size() - 1);
                        Timber.d("location -> latitude :%s, longitude :%s", location.getLatitude(), location.getLongitude());
                        forwardToAnalytics(BkashLocationManager.this, location);
                        // Same one-shot pattern, but the location goes to LocationStore and
                        // preferences without an analytics event.
                        stopSingleUpdates();
                    }
                }
            };
        }
        return locationCallback;
    }

    private boolean hasLocationPermission() {
        final boolean finePermission = DeviceUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        final boolean coarsePermission = DeviceUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Fine and coarse permission must both be granted; if either is missing, this counts as no
        // permission.
        return finePermission && coarsePermission;
    }

    private void sendLocationIfPresent(Location location) {
        if (location != null) {
            sendLocationEvent(location);
        }
    }

    private void onLocationAvailability(Task<LocationAvailability> task) {
        // When a location is reported available, the last known location is sent as the event, and
        // nothing is sent if it is null. Otherwise, updates are requested and the update callback
        // sends the first result.
        if (task.isSuccessful() && task.getResult() != null && task.getResult().isLocationAvailable()) {
            locationClient.getLastLocation().addOnSuccessListener(this::sendLocationIfPresent);
        } else {
            if (locationRequest == null) {
                createRequest();
            }
            // Looper.myLooper() delivers the callbacks on the calling thread's looper.
            locationClient.requestLocationUpdates(locationRequest, createUpdateCallback(), Looper.myLooper());
        }
    }

    private void saveLocationIfPresent(Location location) {
        if (location != null) {
            saveLocation(location);
        }
    }

    /**
     * Overwrites the stored latitude, longitude, altitude and provider; every path that records a
     * location ends here.
     */
    private void saveLocation(final Location location) {
        AppPreferences.getInstance().setLatitude(location.getLatitude());
        AppPreferences.getInstance().setLongitude(location.getLongitude());
        AppPreferences.getInstance().setAltitude(location.getAltitude());
        AppPreferences.getInstance().setProvider(location.getProvider());
    }

    private void recordAnalyticsLocation(Location location) {
        LocationStore.getInstance().setLocation(location);
        saveLocation(location);
    }

    /**
     * Logs eventName with the coordinates, the provider and the success flag from the last start
     * call, then saves the location to preferences and the legacy cache.
     */
    private void sendLocationEvent(final Location location) {
        Bundle params = new Bundle();
        params.putDouble("latitude", location.getLatitude());
        params.putDouble("longitude", location.getLongitude());
        params.putDouble("altitude", location.getAltitude());
        params.putString("provider", location.getProvider());
        params.putBoolean("success", success);
        Analytics.logEvent(eventName, params);
        saveLocation(location);
        LegacyCacheController.setLocationData(new LocationData(location.getLatitude(), location.getLongitude(), location.getAltitude(), location.getProvider()));
    }

    @SuppressLint("MissingPermission")
    public void startLocationUpdates(final String eventName, final boolean success) {
        this.eventName = eventName;
        this.success = success;
        // Without both permissions nothing is requested, though eventName and success have already
        // been overwritten.
        if (hasLocationPermission()) {
            try {
                if (eventName.equals("app_open")) {
                    if (locationRequest == null) {
                        createRequest();
                    }
                    locationClient.requestLocationUpdates(locationRequest, createUpdateCallback(), Looper.myLooper());
                } else {
                    // For any event other than "app_open", the context must be an Activity, which
                    // is used as the listener's lifecycle owner. If it is not, the cast throws and
                    // the catch only logs the exception.
                    locationClient.getLocationAvailability().addOnCompleteListener(((Activity) context), task -> onLocationAvailability(task));
                }
            } catch (Exception e) {
                Timber.e(e);
            }

        }
    }

    public enum LocationPermissionLevel {
        GPS,
        NETWORK,
        DISABLED
    }

    public enum LocationPermissionStatus {
        GRANTED,
        DENIED,
        BLOCKED_OR_NEVER_ASKED
    }

    @SuppressLint("MissingPermission")
    public void requestSingleUpdate() {
        // No permission check is made here; a failure from the request, such as a
        // SecurityException, is caught and logged.
        try {
            if (locationRequest == null) {
                createRequest();
            }
            locationClient.requestLocationUpdates(locationRequest, createSingleCallback(), Looper.myLooper());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * GPS takes priority over network. A provider whose check throws is treated as off, and a
     * missing LocationManager yields DISABLED.
     */
    public LocationPermissionLevel getLocationPermissionLevel() {
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            boolean isGPSEnabled = false;
            try {
                isGPSEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception e) {
                Timber.d(e.getLocalizedMessage());
            }
            boolean isNetworkEnabled = false;
            try {
                isNetworkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception e) {
                Timber.d(e.getLocalizedMessage());
            }
            if (isGPSEnabled) {
                return LocationPermissionLevel.GPS;
            } else if (isNetworkEnabled) {
                return LocationPermissionLevel.NETWORK;
            } else {
                return LocationPermissionLevel.DISABLED;
            }

        } else {
            return LocationPermissionLevel.DISABLED;
        }
    }

    public LocationPermissionStatus getLocationPermissionStatus(final Activity activity, final String permission) {
        // A permission that is not granted and has no rationale to show maps to
        // BLOCKED_OR_NEVER_ASKED, because the platform returns false both before the first request
        // and after the user blocks it. With a rationale to show, the result is DENIED.
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return LocationPermissionStatus.BLOCKED_OR_NEVER_ASKED;
            } else {
                return LocationPermissionStatus.DENIED;
            }
        } else {
            return LocationPermissionStatus.GRANTED;
        }
    }

    public void stopLocationUpdates() {
        // Passes the shared callback, so this also stops updates started by requestSingleUpdate.
        locationClient.removeLocationUpdates(createUpdateCallback());
    }

    public void stopSingleUpdates() {
        locationClient.removeLocationUpdates(createSingleCallback());
    }

    @SuppressLint("MissingPermission")
    public void fetchLastLocation() {
        // Only saves to preferences; it logs no event and touches neither the cache nor
        // LocationStore.
        if (hasLocationPermission()) {
            try {
                locationClient.getLastLocation().addOnSuccessListener(this::saveLocationIfPresent);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    public Task<LocationSettingsResponse> checkSettings() {
        if (locationRequest == null) {
            createRequest();
        }
        final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        // Checks the device settings against the same request used for updates; the task is kept
        // in checkSettingsTask as well as returned.
        checkSettingsTask = LocationServices.getSettingsClient(context).checkLocationSettings(builder.build());
        return checkSettingsTask;
    }

}
