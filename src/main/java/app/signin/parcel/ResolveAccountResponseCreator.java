/*
 * Rebuilds a ResolveAccountResponse from a safe-parcel stream. It walks the tagged fields up to
 * the recorded end and passes the collected values to the constructor.
 */
package app.signin.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolveAccountResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    ConnectionResult connectionResult = null;
    IBinder iBinder = null;
    // Returns where this object's data ends; the loop must stop exactly there.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int versionCode = 0;
    boolean saveDefaultAccount = false;
    boolean fromCrossClientAuth = false;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        // The default case comes first, but switch order has no effect. Unknown ids are skipped by
        // size, so extra fields from a writer with more fields do no harm.
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        case 5:
          fromCrossClientAuth = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 4:
          saveDefaultAccount = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 3:
          // An omitted field 3 leaves connectionResult null, and equals on the result then fails.
          connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
          break;
        case 2:
          iBinder = SafeParcelReader.readIBinder(parcel, header);
          break;
        case 1:
          versionCode = SafeParcelReader.readInt(parcel, header);
          break;
      }
    }
    // Throws if reading went past the recorded end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Missing fields keep their defaults: zero, null or false.
    ResolveAccountResponse resolveAccountResponse = new ResolveAccountResponse(versionCode, iBinder, connectionResult, saveDefaultAccount, fromCrossClientAuth);
    return resolveAccountResponse;
  }

  @Override
  public final Object[] newArray(int size) {
    return new ResolveAccountResponse[size];
  }
}
