/*
 * Adapts an OnConnectionFailedListener to BaseGmsClient's BaseOnConnectionFailedListener.
 * onConnectionFailed passes its ConnectionResult, unchanged, to the listener given at
 * construction.
 */
package app.signin.parcel;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.ConnectionResult;

final class ConnectionFailedAdapter implements com.google.android.gms.common.internal.BaseGmsClient.BaseOnConnectionFailedListener
{
    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult connResult)
    {
        listener.onConnectionFailed(connResult);
    }

    ConnectionFailedAdapter(OnConnectionFailedListener clientConnectionFailedlistener)
    {
        listener = clientConnectionFailedlistener;
    }
    
    final OnConnectionFailedListener listener;
}
