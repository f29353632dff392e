package pos.aidl;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The callback that the serial-port service (ISPManager) calls with each block the reader sends:
 * a binder whose one call carries the bytes.
 */
public abstract class UartDataCallback extends Binder {
    public static final String DESCRIPTOR = "com.dspread.sp.UartDataCallback";

    public abstract void onDataReceived(byte[] data);

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only the first call code carries data. Other codes, including interface queries, get
        // Binder's default handling.
        if (code != FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        // This runs on a binder thread. createByteArray gives null when the sender wrote a null
        // array.
        onDataReceived(data.createByteArray());
        // A one-way call has no reply parcel.
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }
}
