package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionIdExtensionCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = safeparcel.ParcelReader.readObjectHeader(parcel);
    // If field 1 is absent, sessionId stays 0 and the constructor accepts it.
    long sessionId = 0;
    while (parcel.dataPosition() < end) {
      int header = safeparcel.ParcelReader.readFieldHeader(parcel);
      switch (safeparcel.ParcelReader.getFieldId(header)) {
        case 1:
          sessionId = safeparcel.ParcelReader.readLong(parcel, header);
          break;
        // Unknown field ids are skipped rather than rejected, so newer writers stay readable.
        default:
          safeparcel.ParcelReader.skipField(parcel, header);
          break;
      }
    }
    safeparcel.ParcelReader.ensureAtEnd(parcel, end);
    return new SessionIdExtension(sessionId);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SessionIdExtension[size];
  }
}
