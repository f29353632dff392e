/*
 * Reads an AuthenticationExtensionsClientOutputs from a safe-parcel whose fields 1 to 4 each hold
 * one optional nested parcelable. Each field is decoded with the CREATOR of its declared type, and
 * the four results, or null for absent ones, go to the constructor.
 */
package app.webauthn;

import com.google.android.gms.fido.fido2.api.common.zzh;
import android.os.Parcel;
import android.os.Parcelable;

public final class QuadValueCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    // All four start null; a missing field leaves its slot null, and a repeated id keeps the last
    // value read.
    UvmEntries uvmEntries = null;
    DevicePublicKeyOutputsExtension devicePublicKeyOutputs = null;
    AuthenticationExtensionsCredPropsOutputs credPropsOutputs = null;
    zzh prfOutputs = null;

    while (parcel.dataPosition() < end) {
      int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
      switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
        case 1:
          uvmEntries = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, UvmEntries.CREATOR);
          break;
        case 2:
          devicePublicKeyOutputs =
              com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, DevicePublicKeyOutputsExtension.CREATOR);
          break;
        case 3:
          credPropsOutputs = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensionsCredPropsOutputs.CREATOR);
          break;
        case 4:
          prfOutputs = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, zzh.CREATOR);
          break;
        default:
          com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // ensureAtEnd confirms that the loop consumed exactly up to the end taken from the object
    // header, and fails the read otherwise.
    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
    return new AuthenticationExtensionsClientOutputs(
        uvmEntries, devicePublicKeyOutputs, credPropsOutputs, prfOutputs);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AuthenticationExtensionsClientOutputs[size];
  }
}
