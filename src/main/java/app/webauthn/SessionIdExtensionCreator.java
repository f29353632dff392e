/*
 * Rebuilds a SessionIdExtension from a safe-parcel by reading field 1 as a long, skipping unknown
 * ids and checking that the parcel ends where its header says.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionIdExtensionCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    // A parcel without field 1 produces a SessionIdExtension whose ID is 0, which cannot be told
    // apart from one written with 0.
    long sessionId = 0;
    while (parcel.dataPosition() < end) {
      int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
      switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
        case 1:
          sessionId = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readLong(parcel, header);
          break;
        default:
          com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Fails the read when the position after the loop differs from the end given in the header.
    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
    return new SessionIdExtension(sessionId);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SessionIdExtension[size];
  }
}
