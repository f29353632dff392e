package app.signin.parcel;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.api.ClientConnectionCallbacks;

/**
 * Adapts client connection callbacks to ServiceClient.Callbacks. Each call, including the nullable
 * bundle and the suspension cause, is forwarded unchanged.
 */
final class ConnectionCallbacksAdapter implements ServiceClient.Callbacks
{
    @Override
    public final void onConnected(@Nullable Bundle bundle)
    {
        callbacks.onConnected(bundle);
    }

    @Override
    public final void onConnectionSuspended(int i)
    {
        callbacks.onConnectionSuspended(i);
    }

    ConnectionCallbacksAdapter(ClientConnectionCallbacks clientConnectionCallbacks)
    {
        callbacks = clientConnectionCallbacks;
    }
    
    final ClientConnectionCallbacks callbacks;
}
