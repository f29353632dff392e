package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelReader;

/**
 * Despite its name, builds ClientIdentity from id 1 (int) and id 2 (String). Absent fields stay 0
 * and null.
 */
public final class IntStringCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    int intValue = 0;
    String stringValue = null;
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readFieldHeader(parcel);
      switch (ParcelReader.getFieldId(header)) {
        // Unknown ids are skipped, so parcels with extra fields still decode.
        default:
          ParcelReader.skipUnknownField(parcel, header);
          break;
        case 2:
          stringValue = ParcelReader.readString(parcel, header);
          break;
        case 1:
          intValue = ParcelReader.readInt(parcel, header);
          break;
      }
    }
    ParcelReader.validateHeaderEnd(parcel, end);
    ClientIdentity clientIdentity = new ClientIdentity(intValue, stringValue);
    return clientIdentity;
  }

  @Override
  public final Object[] newArray(int size) {
    return new ClientIdentity[size];
  }
}
