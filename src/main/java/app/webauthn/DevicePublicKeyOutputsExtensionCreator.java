/*
 * Reads a DevicePublicKeyOutputsExtension back from a safe-parcel, mapping field 1 to signature
 * and field 2 to authenticatorOutput, which matches what that class's writeToParcel produces.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

public final class DevicePublicKeyOutputsExtensionCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);

    // Both stay null when their field is missing, which is how writeToParcel encodes a null array.
    byte[] signature = null;
    byte[] authenticatorOutput = null;

    while (parcel.dataPosition() < end) {
      int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
      switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
        case 1:
          signature = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createByteArray(parcel, header);
          break;
        case 2:
          authenticatorOutput = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createByteArray(parcel, header);
          break;
        default:
          // Unknown field ids are skipped, so parcels with extra fields still load.
          com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }

    // ensureAtEnd fails the read if the loop did not stop exactly at the end recorded in the
    // object header.
    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
    return new DevicePublicKeyOutputsExtension(signature, authenticatorOutput);
  }

  @Override
  public final Object[] newArray(int size) {
    return new DevicePublicKeyOutputsExtension[size];
  }
}
