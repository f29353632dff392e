package pos.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The reader terminal's serial-port service ("com.dspread.sp.ISPManager"), in the form of AIDL
 * output: UartPosService binds it, starts a session for its package with a data callback, writes
 * frames and finishes. The service itself runs on the terminal; Stub.Proxy marshals the calls to
 * it, in the order below.
 */
public interface ISPManager extends IInterface {
    /**
     * The service checks each call's interface token against this string, so it has to match the
     * service's descriptor exactly.
     */
    String DESCRIPTOR = "com.dspread.sp.ISPManager";

    int start(int userType, String packageName, UartDataCallback callback) throws RemoteException;

    String getCurrentUsedPackageName() throws RemoteException;

    void write(byte[] data, int length) throws RemoteException;

    void writeArray(byte[] data) throws RemoteException;

    void flush() throws RemoteException;

    void finish(String packageName, int userType) throws RemoteException;

    abstract class Stub extends Binder implements ISPManager {
        /**
         * Codes count up from FIRST_CALL_TRANSACTION in the service's method order. Inserting or
         * reordering one sends every later call to the wrong service method.
         */
        static final int TRANSACTION_start = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getCurrentUsedPackageName = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_write = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_writeArray = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_flush = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_finish = IBinder.FIRST_CALL_TRANSACTION + 5;

        public static final class Proxy implements ISPManager {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /** Sends one call and returns the reply, positioned after the exception header. */
            private Parcel call(int code, Parcel data) throws RemoteException {
                // The caller owns the returned reply and must recycle it after reading. It is
                // recycled here only when the call fails.
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    // Rethrows any exception the service wrote into the reply, so a returned
                    // reply's next field is the method's own result.
                    reply.readException();
                    return reply;
                } catch (RuntimeException | RemoteException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    // The request parcel is always recycled, on success or failure, so callers
                    // must not touch it after call().
                    data.recycle();
                }
            }

            private static Parcel request() {
                Parcel data = Parcel.obtain();
                // The interface token must come before the arguments, since the service checks it
                // first.
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public int start(int userType, String packageName, UartDataCallback callback) throws RemoteException {
                Parcel data = request();
                data.writeInt(userType);
                data.writeString(packageName);
                // The callback goes as a binder, so the service calls back into this process on a
                // binder thread, not the main thread.
                data.writeStrongBinder(callback);
                Parcel reply = call(TRANSACTION_start, data);
                int result = reply.readInt();
                reply.recycle();
                return result;
            }

            @Override
            public String getCurrentUsedPackageName() throws RemoteException {
                Parcel reply = call(TRANSACTION_getCurrentUsedPackageName, request());
                String result = reply.readString();
                reply.recycle();
                return result;
            }

            @Override
            public void write(byte[] bytes, int length) throws RemoteException {
                Parcel data = request();
                data.writeByteArray(bytes);
                // The array is written before the length, and the service reads them in that
                // order.
                data.writeInt(length);
                call(TRANSACTION_write, data).recycle();
            }

            @Override
            public void writeArray(byte[] bytes) throws RemoteException {
                Parcel data = request();
                data.writeByteArray(bytes);
                call(TRANSACTION_writeArray, data).recycle();
            }

            @Override
            public void flush() throws RemoteException {
                call(TRANSACTION_flush, request()).recycle();
            }

            @Override
            public void finish(String packageName, int userType) throws RemoteException {
                Parcel data = request();
                // Here the package name comes before the user type, the reverse of start(). Each
                // method's write order must match what the service reads.
                data.writeString(packageName);
                data.writeInt(userType);
                call(TRANSACTION_finish, data).recycle();
            }
        }
    }
}
