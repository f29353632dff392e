/*
 * Reads a ThirdPartyPaymentExtension back from a safe-parcel, taking field 1 as the
 * thirdPartyPayment flag and skipping every other id.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

public final class ThirdPartyPaymentExtensionCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    // Left false when field 1 is absent, which gives the same object as an explicit false.
    boolean thirdPartyPayment = false;
    while (parcel.dataPosition() < end) {
      int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
      switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
        case 1:
          thirdPartyPayment = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(parcel, header);
          break;
        default:
          com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // ensureAtEnd rejects parcels whose fields overrun, or fall short of, the end recorded by
    // validateObjectHeader.
    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
    return new ThirdPartyPaymentExtension(thirdPartyPayment);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ThirdPartyPaymentExtension[size];
  }
}
