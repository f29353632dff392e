package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Despite its name, builds ClientIdentity from id 1 (int) and id 2 (String). Absent fields stay 0
 * and null.
 */
public final class IntStringCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int intValue = 0;
    String stringValue = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        // Unknown ids are skipped, so parcels with extra fields still decode.
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        case 2:
          stringValue = SafeParcelReader.createString(parcel, header);
          break;
        case 1:
          intValue = SafeParcelReader.readInt(parcel, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    ClientIdentity clientIdentity = new ClientIdentity(intValue, stringValue);
    return clientIdentity;
  }

  @Override
  public final Object[] newArray(int size) {
    return new ClientIdentity[size];
  }
}
