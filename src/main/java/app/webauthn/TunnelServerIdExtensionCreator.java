package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

public final class TunnelServerIdExtensionCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = safeparcel.ParcelReader.readObjectHeader(parcel);
    // If field 1 is absent, tunnelServerId stays null and the constructor's null check throws.
    String tunnelServerId = null;
    while (parcel.dataPosition() < end) {
      int header = safeparcel.ParcelReader.readFieldHeader(parcel);
      switch (safeparcel.ParcelReader.getFieldId(header)) {
        case 1:
          tunnelServerId = safeparcel.ParcelReader.readString(parcel, header);
          break;
        // Unknown field ids are skipped rather than rejected.
        default:
          safeparcel.ParcelReader.skipField(parcel, header);
          break;
      }
    }
    safeparcel.ParcelReader.ensureAtEnd(parcel, end);
    return new TunnelServerIdExtension(tunnelServerId);
  }

  @Override
  public final Object[] newArray(int size) {
    return new TunnelServerIdExtension[size];
  }
}
