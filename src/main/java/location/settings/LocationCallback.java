/*
 * Binder-style callback interface, since it extends IInterface, that receives location results,
 * availability changes and a completion signal; each method may throw RemoteException.
 */
package location.settings;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public interface LocationCallback extends IInterface {
    void onLocationAvailability(LocationAvailability availability) throws RemoteException;

    void onLocationComplete() throws RemoteException;

    void onLocationResult(LocationResult locationResult) throws RemoteException;
}
