/*
 * Adapts a ConnectionCallbacks to BaseGmsClient's BaseConnectionCallbacks. Each callback is
 * forwarded, with its argument unchanged, to the instance given at construction.
 */
package app.signin.parcel;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;

final class ConnectionCallbacksAdapter implements com.google.android.gms.common.internal.BaseGmsClient.BaseConnectionCallbacks
{
    @Override
    public final void onConnected(@Nullable Bundle bundle)
    {
        // The bundle may be null, and it is passed on as it is.
        callbacks.onConnected(bundle);
    }

    @Override
    public final void onConnectionSuspended(int i)
    {
        callbacks.onConnectionSuspended(i);
    }

    ConnectionCallbacksAdapter(ConnectionCallbacks clientConnectionCallbacks)
    {
        callbacks = clientConnectionCallbacks;
    }
    
    final ConnectionCallbacks callbacks;
}
