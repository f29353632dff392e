/*
 * Rebuilds a TunnelServerIdExtension from a safe-parcel by reading field 1 as a string and
 * skipping other ids.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

public final class TunnelServerIdExtensionCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    // Remains null if field 1 is absent, and the constructor then throws NullPointerException, so
    // such a parcel cannot be read.
    String tunnelServerId = null;
    while (parcel.dataPosition() < end) {
      int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
      switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
        case 1:
          tunnelServerId = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
          break;
        default:
          com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // A parcel whose fields do not end exactly at the header's end fails here, before the
    // constructor sees the value.
    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
    return new TunnelServerIdExtension(tunnelServerId);
  }

  @Override
  public final Object[] newArray(int size) {
    return new TunnelServerIdExtension[size];
  }
}
