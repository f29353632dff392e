/*
 * Looks up the device's advertising ID through Google Play services and hands it to callers
 * synchronously. The checked Play services and I/O failures, and any interruption or failure while
 * waiting for the result, are logged and turned into the empty string. Callers must therefore
 * treat an empty result as "no ID available" rather than expect an exception.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import logging.Logger;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class AdvertisingIdProvider {
    /**
     * Fallback returned on every caught failure path in both methods.
     */
    private static final String EMPTY_VALUE = "";

    private static String fetchAdvertisingId(Context context) {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            Logger.logException(e);
            return EMPTY_VALUE;
        }
    }

    public static String getAdvertisingId(Context context) {
        final Future<String> advertisingIdFuture =
                Single.just(fetchAdvertisingId(context))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .toFuture();

        try {
            // Blocks the caller until the Single delivers its value or fails.
            return advertisingIdFuture.get();
        } catch (InterruptedException | ExecutionException e) {
            Logger.logException(e);
            return EMPTY_VALUE;
        }
    }
}
