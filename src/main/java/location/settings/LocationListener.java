/*
 * Binder-style listener, extending IInterface, that receives each new Location and a flush
 * notification; either call may throw RemoteException.
 */
package location.settings;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface LocationListener extends IInterface {
    void onLocationChanged(Location location) throws RemoteException;

    void onLocationFlushed() throws RemoteException;
}
