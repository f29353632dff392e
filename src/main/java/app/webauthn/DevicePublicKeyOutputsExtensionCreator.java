package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

public final class DevicePublicKeyOutputsExtensionCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = safeparcel.ParcelReader.readObjectHeader(parcel);

    // Either array stays null if its field is absent, and the constructor accepts null for both.
    byte[] signature = null;
    byte[] authenticatorOutput = null;

    while (parcel.dataPosition() < end) {
      int header = safeparcel.ParcelReader.readFieldHeader(parcel);
      switch (safeparcel.ParcelReader.getFieldId(header)) {
        case 1:
          signature = safeparcel.ParcelReader.readByteArray(parcel, header);
          break;
        case 2:
          authenticatorOutput = safeparcel.ParcelReader.readByteArray(parcel, header);
          break;
        // Unknown field ids are skipped, so extra fields from other writers are tolerated.
        default:
          safeparcel.ParcelReader.skipField(parcel, header);
          break;
      }
    }

    // Fails unless reading stopped exactly at the object's end.
    safeparcel.ParcelReader.ensureAtEnd(parcel, end);
    return new DevicePublicKeyOutputsExtension(signature, authenticatorOutput);
  }

  @Override
  public final Object[] newArray(int size) {
    return new DevicePublicKeyOutputsExtension[size];
  }
}
