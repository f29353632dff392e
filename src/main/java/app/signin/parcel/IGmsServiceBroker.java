/*
 * Declares the broker's single getService call and its receiving Stub, a Binder that unpacks
 * incoming transactions. onTransact checks the interface token, rebuilds the caller's
 * IGmsCallbacks from the first binder in the parcel, and then branches on the transaction code.
 * Code 46 reads an optional GetServiceRequest, calls the subclass's getService, and writes a
 * success reply. Every other code in the call range reads its arguments off the parcel and then
 * throws UnsupportedOperationException. GmsServiceBrokerProxy writes exactly the layout that the
 * 46 branch reads, so changes to one must be mirrored in the other.
 */
package app.signin.parcel;

import com.google.android.gms.common.internal.Preconditions;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

public interface IGmsServiceBroker extends IInterface
{
    @KeepForSdk
    void getService(@NonNull IGmsCallbacks callbacks, @Nullable GetServiceRequest request) throws RemoteException;

    public static abstract class Stub extends Binder implements IGmsServiceBroker
    {
        public Stub()
        {
            // Registering under the descriptor lets queryLocalInterface in the same process return
            // this object itself, so no proxy is built.
            attachInterface(this, "com.google.android.gms.common.internal.IGmsServiceBroker");
        }

        @Override
        @KeepForSdk
        @NonNull
        @CanIgnoreReturnValue
        public IBinder asBinder()
        {
            // The Stub is the binder itself, so it hands out this object.
            return this;
        }

        @Override
        public final boolean onTransact(int code, @NonNull Parcel data, @Nullable Parcel reply, int flags)
          throws RemoteException
        {
            // 16777215 is IBinder.LAST_CALL_TRANSACTION. Codes above it are system transactions,
            // which Binder.onTransact handles before any interface check.
            if(code > 16777215)
            {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the caller wrote a different token, so a parcel meant
            // for another interface is never read as this one.
            data.enforceInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // Every call in this range starts with the callbacks binder, so it is read before the
            // code is examined.
            IBinder callbacksBinder = data.readStrongBinder();
            IGmsCallbacks callbacks;
            if(callbacksBinder == null)
            {
                callbacks = null;
            }
            else
            {
                // A binder from this process yields its local IGmsCallbacks. Any other binder is
                // wrapped in GmsCallbacksProxy, and a null binder leaves the callbacks null.
                IInterface iInterface = callbacksBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsCallbacks");
                if(iInterface instanceof IGmsCallbacks)
                {
                    callbacks = (IGmsCallbacks) iInterface;
                }
                else
                {
                    callbacks = new GmsCallbacksProxy(callbacksBinder);
                }
            }
            GetServiceRequest serviceRequest;
            Bundle bundle;
            switch(code)
            {
                case 46:
                    // A 0 flag gives a null request. Any other value means a GetServiceRequest
                    // follows and is parsed.
                    if(data.readInt() != 0)
                    {
                        serviceRequest = GetServiceRequest.CREATOR.createFromParcel(data);
                    }
                    else
                    {
                        serviceRequest = null;
                    }
                    getService(callbacks, serviceRequest);
                    // A one-way call has no reply parcel; by this point getService has already
                    // run, and checkNotNull then fails instead of writing into null.
                    Preconditions.checkNotNull(reply);
                    // Marks success, which the proxy's readException reads back without throwing.
                    reply.writeNoException();
                    return true;

                // Code 47 also ends in UnsupportedOperationException, after its optional argument
                // is parsed.
                case 47:
                    if(data.readInt() != 0)
                    {
                        com.google.android.gms.common.internal.zzak request = com.google.android.gms.common.internal.zzak.CREATOR.createFromParcel(data);
                    }

                    throw new UnsupportedOperationException();

                default:
                    // Older calls: their arguments are read off the parcel, then the call is rejected.
                    data.readInt();

                    // Code 4 carries only the leading int. Every other code also carries a string
                    // right after it.
                    if(code != 4)
                    {
                        data.readString();

                        // Each branch reads the fields its code carries, in order. Most of them
                        // end with an optional Bundle behind a 0/1 flag, while codes 34 and 10 end
                        // without one.
                        switch(code)
                        {
                            case 43:
                            case 41:
                            case 38:
                            case 37:
                            case 27:
                            case 25:
                            case 23:
                            case 18:
                            case 17:
                            case 16:
                            case 15:
                            case 14:
                            case 13:
                            case 12:
                            case 11:
                            case 8:
                            case 7:
                            case 6:
                            case 5:
                            case 2:
                                if(data.readInt() != 0)
                                {
                                    bundle = Bundle.CREATOR.createFromParcel(data);
                                }
                                else
                                {
                                    bundle = null;
                                }
                                break;

                            case 34:
                                data.readString();
                                break;

                            case 30:
                            case 20:
                                data.createStringArray();
                                data.readString();

                                if(data.readInt() != 0)
                                {
                                    bundle = Bundle.CREATOR.createFromParcel(data);
                                }
                                else
                                {
                                    bundle = null;
                                }
                                break;

                            case 1:
                                data.readString();
                                data.createStringArray();
                                data.readString();

                                if(data.readInt() != 0)
                                {
                                    bundle = Bundle.CREATOR.createFromParcel(data);
                                }
                                else
                                {
                                    bundle = null;
                                }
                                break;

                            // For example, code 9 reads the int, a string, a string, a string
                            // array, a string, a binder, a string, then the flag and, if the flag
                            // is nonzero, a Bundle.
                            case 9:
                                data.readString();
                                data.createStringArray();
                                data.readString();
                                data.readStrongBinder();
                                data.readString();

                                if(data.readInt() != 0)
                                {
                                    bundle = Bundle.CREATOR.createFromParcel(data);
                                }
                                else
                                {
                                    bundle = null;
                                }
                                break;

                            case 19:
                                data.readStrongBinder();

                                if(data.readInt() != 0)
                                {
                                    bundle = Bundle.CREATOR.createFromParcel(data);
                                }
                                else
                                {
                                    bundle = null;
                                }
                                break;

                            case 10:
                                data.readString();
                                data.createStringArray();
                                break;

                            // Codes with no branch, such as 3, stop after the leading int and
                            // string.
                            default:
                                break;
                        }
                    }

                    // Every code that reaches this point, whatever it carried, is rejected here.
                    throw new UnsupportedOperationException();
            }
        }
    }
}
