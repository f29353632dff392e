/*
 * Proxy for IGoogleCertificatesApi over a remote binder. Each method takes a parcel from zza(),
 * writes its arguments into it with zzc helpers, and passes it to zzB with its own code: 5, 8, 6,
 * 9 or 7. It then reads a boolean or a zzq from the reply and recycles the reply. Those codes must
 * match the ones the remote implementation dispatches on.
 */
package app.signin.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

import app.availability.CertificateInfoCallback;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;

public final class GoogleCertificatesApiProxy extends zza implements IGoogleCertificatesApi {
    GoogleCertificatesApiProxy(IBinder iBinder) {
        // The descriptor given here names the interface that this proxy speaks for.
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override
    public final boolean verifyPackage(zzs packageInfo, IObjectWrapper objectWrapper) throws RemoteException {
        Parcel data = zza();
        zzc.zzc(data, packageInfo);
        zzc.zze(data, objectWrapper);
        // The package info is written before the wrapper, and the remote side must read them in
        // that same order.
        Parcel reply = zzB(5, data);
        boolean result = zzc.zzf(reply);
        // The result is read before the reply is recycled, because a recycled parcel goes back to
        // the pool and must not be read again.
        reply.recycle();
        return result;
    }

    @Override
    public final zzq getBundledCertificates(CertificateInfoCallback callback) throws RemoteException {
        Parcel data = zza();
        zzc.zzc(data, callback);
        Parcel reply = zzB(8, data);
        // The reply is turned into a zzq through zzq.CREATOR before it is recycled.
        zzq certificateList = (zzq) zzc.zza(reply, zzq.CREATOR);
        reply.recycle();
        return certificateList;
    }

    @Override
    public final zzq getCertificates(CertificateInfoCallback callback) throws RemoteException {
        Parcel data = zza();
        zzc.zzc(data, callback);
        Parcel reply = zzB(6, data);
        zzq certificateList = (zzq) zzc.zza(reply, zzq.CREATOR);
        reply.recycle();
        return certificateList;
    }

    @Override
    public final boolean isGoogleSigned() throws RemoteException {
        // The two boolean queries send a parcel with no arguments; only their codes, 9 and 7, tell
        // them apart.
        Parcel reply = zzB(9, zza());
        boolean result = zzc.zzf(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isPlatformSigned() throws RemoteException {
        Parcel reply = zzB(7, zza());
        boolean result = zzc.zzf(reply);
        reply.recycle();
        return result;
    }
}
