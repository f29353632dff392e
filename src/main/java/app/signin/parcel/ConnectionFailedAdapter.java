package app.signin.parcel;

import androidx.annotation.NonNull;

import app.api.ClientConnectionFailedListener;
import com.google.android.gms.common.ConnectionResult;

/**
 * Adapts a client failure listener to ServiceClient.OnConnectionFailedListener, passing each
 * ConnectionResult through unchanged.
 */
final class ConnectionFailedAdapter implements ServiceClient.OnConnectionFailedListener
{
    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult connResult)
    {
        listener.onConnectionFailed(connResult);
    }

    ConnectionFailedAdapter(ClientConnectionFailedListener clientConnectionFailedlistener)
    {
        listener = clientConnectionFailedlistener;
    }
    
    final ClientConnectionFailedListener listener;
}
