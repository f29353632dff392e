/*
 * Rebuilds a UvmEntry from a safe-parcel by reading an int at field 1 and shorts at fields 2 and
 * 3, then passes them to the constructor in the order keyProtectionType, matcherProtectionType,
 * userVerificationMethod.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

public final class TripleValueCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    // All three default to 0, so a missing field reaches UvmEntry as 0 rather than failing the
    // read.
    int keyProtectionType = 0;
    short matcherProtectionType = 0;
    short userVerificationMethod = 0;
    while (parcel.dataPosition() < end) {
      int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
      switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
        case 1:
          keyProtectionType = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          // Fields 2 and 3 go through readShort and field 1 through readInt, so the writer must
          // encode each id with the matching type.
          matcherProtectionType = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readShort(parcel, header);
          break;
        case 3:
          userVerificationMethod = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readShort(parcel, header);
          break;
        default:
          com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
    return new UvmEntry(keyProtectionType, matcherProtectionType, userVerificationMethod);
  }

  @Override
  public final Object[] newArray(int size) {
    return new UvmEntry[size];
  }
}
