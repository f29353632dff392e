package app.signin.parcel;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import app.availability.CertificateInfoCallback;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;

/**
 * Binder interface for checking package signatures and listing certificates. Every method may
 * throw RemoteException when the remote process fails or dies.
 */
public interface IGoogleCertificatesApi extends IInterface
{
    boolean verifyPackage(zzs packageInfo, IObjectWrapper objectWrapper) throws RemoteException;

    zzq getBundledCertificates(CertificateInfoCallback callback) throws RemoteException;

    zzq getCertificates(CertificateInfoCallback callback) throws RemoteException;

    boolean isGoogleSigned() throws RemoteException;

    boolean isPlatformSigned() throws RemoteException;
}
