package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads AuthenticationExtensionsClientOutputs. Each of fields 1 to 4 is an optional nested
 * parcelable.
 */
public final class QuadValueCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = safeparcel.ParcelReader.readObjectHeader(parcel);
    // Any output whose field is absent stays null and is passed to the constructor as null.
    UvmEntries uvmEntries = null;
    DevicePublicKeyOutputsExtension devicePublicKeyOutputs = null;
    AuthenticationExtensionsCredPropsOutputs credPropsOutputs = null;
    AuthenticationExtensionsPrfOutputs prfOutputs = null;

    while (parcel.dataPosition() < end) {
      int header = safeparcel.ParcelReader.readFieldHeader(parcel);
      // These ids must match the ones the outputs class writes. Renumbering one makes parcels from
      // other writers land in the wrong slot or be skipped.
      switch (safeparcel.ParcelReader.getFieldId(header)) {
        case 1:
          uvmEntries = safeparcel.ParcelReader.readParcelable(parcel, header, UvmEntries.CREATOR);
          break;
        case 2:
          devicePublicKeyOutputs =
              safeparcel.ParcelReader.readParcelable(parcel, header, DevicePublicKeyOutputsExtension.CREATOR);
          break;
        case 3:
          credPropsOutputs = safeparcel.ParcelReader.readParcelable(parcel, header, AuthenticationExtensionsCredPropsOutputs.CREATOR);
          break;
        case 4:
          prfOutputs = safeparcel.ParcelReader.readParcelable(parcel, header, AuthenticationExtensionsPrfOutputs.CREATOR);
          break;
        default:
          safeparcel.ParcelReader.skipField(parcel, header);
          break;
      }
    }
    // Fails unless reading stopped exactly at the object's end.
    safeparcel.ParcelReader.ensureAtEnd(parcel, end);
    return new AuthenticationExtensionsClientOutputs(
        uvmEntries, devicePublicKeyOutputs, credPropsOutputs, prfOutputs);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AuthenticationExtensionsClientOutputs[size];
  }
}
