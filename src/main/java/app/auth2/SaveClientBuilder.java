/*
 * Builds the client for Auth.CREDENTIALS_API: buildClient casts the untyped options to SaveOptions
 * and hands them, with the context, looper, settings and both callbacks, to the client
 * constructor; any other options type throws ClassCastException.
 */
package app.auth2;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.auth_api.zbe;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import app.signin.parcel.ClientSettings;

final class SaveClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        SaveOptions saveOptions = (SaveOptions) obj;
        return new zbe(context, looper, clientSettings, saveOptions, connectionCallbacks, connectionFailedListener);
    }
}
