/*
 * Base for local implementations of IGoogleCertificatesApi, with asInterface turning a raw binder
 * into a usable IGoogleCertificatesApi.
 */
package app.signin.parcel;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.common.zzb;

public abstract class GoogleCertificatesApiStub extends zzb implements IGoogleCertificatesApi {
    public static IGoogleCertificatesApi asInterface(IBinder iBinder) {
        // A null binder gives null, so callers must check the result.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
        // A binder in this process that is registered under the descriptor is returned directly.
        // Any other binder is wrapped in GoogleCertificatesApiProxy.
        if (queryLocalInterface instanceof IGoogleCertificatesApi) {
            return (IGoogleCertificatesApi) queryLocalInterface;
        }
        return new GoogleCertificatesApiProxy(iBinder);
    }

    protected GoogleCertificatesApiStub() {
        super(null);
    }
}
