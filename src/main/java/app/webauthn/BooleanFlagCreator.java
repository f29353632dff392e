/*
 * Rebuilds an AuthenticationExtensionsCredPropsOutputs from a safe-parcel by reading its single
 * boolean field, id 1, while newArray supplies typed arrays of that class for the Parcelable
 * framework.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanFlagCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    // Stays false when the parcel carries no field 1; if field 1 appears twice, the later value
    // wins.
    boolean isDiscoverableCredential = false;
    while (parcel.dataPosition() < end) {
      int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
      switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
        case 1:
          isDiscoverableCredential = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(parcel, header);
          break;
        default:
          // Unknown ids are skipped using the size recorded in their header, so extra fields do
          // not break reading.
          com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
    return new AuthenticationExtensionsCredPropsOutputs(isDiscoverableCredential);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AuthenticationExtensionsCredPropsOutputs[size];
  }
}
