/*
 * Builds the proxy client: buildClient casts the untyped options to CredentialsOptions and passes
 * them, with the context, looper, settings and both callbacks, to the client constructor.
 */
package app.auth2;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.auth.zzbe;

import com.google.android.gms.common.api.Api;
import callback.ConnectionCallbacks;
import callback.ConnectionFailedListener;
import app.signin.parcel.ClientSettings;

final class CredentialsClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        // A null passes the cast unchanged; any other options type throws ClassCastException.
        CredentialsOptions credentialsOptions = (CredentialsOptions) obj;
        return new zzbe(context, looper, clientSettings, credentialsOptions, connectionCallbacks, connectionFailedListener);
    }
}
