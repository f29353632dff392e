package app.signin.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

/**
 * IGmsCallbacks of another process: each call is written to the binder (codes 1 to 3).
 */
final class GmsCallbacksProxy extends zza implements IGmsCallbacks {
    /**
     * This descriptor names the remote interface and must stay the exact string the other process
     * expects for it.
     */
    GmsCallbacksProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGmsCallbacks");
    }

    /**
     * The other side reads the status code, the binder and the bundle in this order under code 1,
     * so reordering the writes or changing the code breaks the call.
     */
    @Override
    public final void onPostInitHandler(int statusCode, @NonNull IBinder iBinder, @NonNull Bundle bundle) throws RemoteException {
        Parcel data = zza();
        data.writeInt(statusCode);
        data.writeStrongBinder(iBinder);
        zzc.zzc(data, bundle);
        zzC(1, data);
    }

    @Override
    public final void onPostInitResult(int statusCode, @NonNull Bundle bundle) throws RemoteException {
        Parcel data = zza();
        data.writeInt(statusCode);
        zzc.zzc(data, bundle);
        zzC(2, data);
    }

    @Override
    public final void onPostInitComplete(int statusCode, IBinder iBinder, ConnectionInfo connectionInfo) throws RemoteException {
        Parcel data = zza();
        data.writeInt(statusCode);
        data.writeStrongBinder(iBinder);
        zzc.zzc(data, connectionInfo);
        zzC(3, data);
    }
}
