/*
 * Three callbacks that each carry an int status code. onPostInitComplete alone carries a
 * ConnectionInfo, and onPostInitResult has no binder. As an IInterface, an instance can be passed
 * across processes as a binder.
 */
package app.signin.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

public interface IGmsCallbacks extends IInterface
{
    void onPostInitHandler(int statusCode, @NonNull IBinder iBinder, @NonNull Bundle bundle) throws RemoteException;

    void onPostInitComplete(int statusCode, IBinder iBinder, ConnectionInfo connectionInfo) throws RemoteException;

    void onPostInitResult(int statusCode, @NonNull Bundle bundle) throws RemoteException;
}
