package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds a UvmEntry from fields 1 to 3. Any field missing from the parcel stays 0.
 */
public final class TripleValueCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = safeparcel.ParcelReader.readObjectHeader(parcel);
    int keyProtectionType = 0;
    short matcherProtectionType = 0;
    short userVerificationMethod = 0;
    while (parcel.dataPosition() < end) {
      int header = safeparcel.ParcelReader.readFieldHeader(parcel);
      switch (safeparcel.ParcelReader.getFieldId(header)) {
        case 1:
          keyProtectionType = safeparcel.ParcelReader.readInt(parcel, header);
          break;
        case 2:
          matcherProtectionType = safeparcel.ParcelReader.readShort(parcel, header);
          break;
        case 3:
          userVerificationMethod = safeparcel.ParcelReader.readShort(parcel, header);
          break;
        // Unknown field ids are skipped, so parcels carrying extra fields still read.
        default:
          safeparcel.ParcelReader.skipField(parcel, header);
          break;
      }
    }
    // Fails unless reading stopped exactly at the object's recorded end.
    safeparcel.ParcelReader.ensureAtEnd(parcel, end);
    return new UvmEntry(keyProtectionType, matcherProtectionType, userVerificationMethod);
  }

  @Override
  public final Object[] newArray(int size) {
    return new UvmEntry[size];
  }
}
