package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads AuthenticationExtensionsCredPropsOutputs. Field 1 is the discoverable-credential flag,
 * which is false when absent.
 */
public final class BooleanFlagCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = safeparcel.ParcelReader.readObjectHeader(parcel);
    boolean isDiscoverableCredential = false;
    while (parcel.dataPosition() < end) {
      int header = safeparcel.ParcelReader.readFieldHeader(parcel);
      switch (safeparcel.ParcelReader.getFieldId(header)) {
        case 1:
          isDiscoverableCredential = safeparcel.ParcelReader.readBoolean(parcel, header);
          break;
        // Unknown field ids are skipped rather than treated as errors.
        default:
          safeparcel.ParcelReader.skipField(parcel, header);
          break;
      }
    }
    safeparcel.ParcelReader.ensureAtEnd(parcel, end);
    return new AuthenticationExtensionsCredPropsOutputs(isDiscoverableCredential);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AuthenticationExtensionsCredPropsOutputs[size];
  }
}
