/*
 * Client-side IGmsServiceBroker for a remote binder. getService puts the interface token, the
 * callbacks binder, and an optional request behind a 0/1 flag into a pooled parcel. It sends them
 * with transaction code 46, which IGmsServiceBroker.Stub.onTransact handles as getService, so both
 * sides must keep this layout in step.
 */
package app.signin.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.Nullable;

final class GmsServiceBrokerProxy implements IGmsServiceBroker {
    GmsServiceBrokerProxy(IBinder proxy) {
        mRemote = proxy;
    }

    @Override
    public final IBinder asBinder() {
        return mRemote;
    }

    @Override
    public final void getService(IGmsCallbacks callbacks, @Nullable GetServiceRequest request) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // This token must match the descriptor the receiving Stub passes to enforceInterface,
            // or the call is refused.
            data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
            // Null callbacks are written as a null binder, which the Stub turns back into null
            // callbacks.
            IBinder iBinder = null;
            if (callbacks != null) {
                iBinder = callbacks.asBinder();
            }
            data.writeStrongBinder(iBinder);
            // The flag tells the receiver whether a request follows, and the Stub reads it before
            // calling GetServiceRequest.CREATOR.
            if (request != null) {
                data.writeInt(1);
                request.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            mRemote.transact(46, data, reply, 0);
            // Rethrows any exception that the remote side wrote into the reply.
            reply.readException();
        } finally {
            // The finally block returns both parcels to the pool even when transact or
            // readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    private final IBinder mRemote;
}
