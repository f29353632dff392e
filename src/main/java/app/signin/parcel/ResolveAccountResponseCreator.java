package app.signin.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.availability.ConnectionResult;
import app.safeparcel.ParcelReader;

public final class ResolveAccountResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Fields missing from the parcel keep these defaults: null result and binder, version 0, and
    // both flags false.
    ConnectionResult connectionResult = null;
    IBinder iBinder = null;
    int end = ParcelReader.readHeader(parcel);
    int versionCode = 0;
    boolean saveDefaultAccount = false;
    boolean fromCrossClientAuth = false;
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readFieldHeader(parcel);
      switch (ParcelReader.getFieldId(header)) {
        // Unknown ids are skipped. The case order does not matter because each field is matched by
        // its id.
        default:
          ParcelReader.skipUnknownField(parcel, header);
          break;
        case 5:
          fromCrossClientAuth = ParcelReader.readBoolean(parcel, header);
          break;
        case 4:
          saveDefaultAccount = ParcelReader.readBoolean(parcel, header);
          break;
        case 3:
          connectionResult = ParcelReader.readParcelable(parcel, header, ConnectionResult.CREATOR);
          break;
        case 2:
          iBinder = ParcelReader.readBinder(parcel, header);
          break;
        case 1:
          versionCode = ParcelReader.readInt(parcel, header);
          break;
      }
    }
    ParcelReader.validateHeaderEnd(parcel, end);
    ResolveAccountResponse resolveAccountResponse = new ResolveAccountResponse(versionCode, iBinder, connectionResult, saveDefaultAccount, fromCrossClientAuth);
    return resolveAccountResponse;
  }

  @Override
  public final Object[] newArray(int size) {
    return new ResolveAccountResponse[size];
  }
}
