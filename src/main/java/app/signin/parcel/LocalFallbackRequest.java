/*
 * Connection request that succeeds at once: attemptConnection reports ConnectionResult.SUCCESS to
 * the client's failed-connection listener and returns true. On failure it sets error code 16 when
 * local fallback is enabled and available. Otherwise it passes the result to the listener and then
 * to the client.
 */
package app.signin.parcel;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class LocalFallbackRequest extends ConnectionRequest {
    final GmsClient client;

    @r.g_2
    public LocalFallbackRequest(GmsClient client, int capacityMask, Bundle data) {
        // The data bundle is not passed on; the superclass receives null.
        super(client, capacityMask, null);
        this.client = client;
    }

    @Override
    protected final void handleFailure(ConnectionResult result) {
        if (this.client.enableLocalFallback() && GmsClient.isLocalFallbackAvailable(client)) {
            GmsClient.setErrorCode(client, 16);
        } else {
            client.connectionFailedListener.onConnectionFailed(result);
            this.client.onConnectionFailed(result);
        }
    }

    @Override
    protected final boolean attemptConnection() {
        client.connectionFailedListener.onConnectionFailed(ConnectionResult.SUCCESS);
        return true;
    }
}
