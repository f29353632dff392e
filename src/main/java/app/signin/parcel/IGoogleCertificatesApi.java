package app.signin.parcel;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import app.availability.CertificateInfoCallback;
import app.availability.CertificateList;
import app.availability.PackageVerifyRequest;

/**
 * Binder interface for checking package signatures and listing certificates. Every method may
 * throw RemoteException when the remote process fails or dies.
 */
public interface IGoogleCertificatesApi extends IInterface
{
    boolean verifyPackage(PackageVerifyRequest packageInfo, IObjectWrapper objectWrapper) throws RemoteException;

    CertificateList getBundledCertificates(CertificateInfoCallback callback) throws RemoteException;

    CertificateList getCertificates(CertificateInfoCallback callback) throws RemoteException;

    boolean isGoogleSigned() throws RemoteException;

    boolean isPlatformSigned() throws RemoteException;
}
