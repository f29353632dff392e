/*
 * Rebuilds a SignInButtonConfig from a safe-parcel stream. It reads the version code, size, color
 * scheme and scope array by id until the recorded end, then calls the constructor.
 */
package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInButtonConfigCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Gives the end of this object's data, which stops the loop.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    Scope[] arrayOfScope = null;
    // Any int field missing from the parcel stays 0.
    int versionCode = 0;
    int buttonSize = 0;
    int colorScheme = 0;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 4:
          // Each element comes from Scope.CREATOR; a missing field 4 leaves the array null.
          arrayOfScope = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
          break;
        case 3:
          colorScheme = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          buttonSize = SafeParcelReader.readInt(parcel, header);
          break;
        case 1:
          versionCode = SafeParcelReader.readInt(parcel, header);
          break;
        default:
          // Unknown ids are skipped by their recorded size.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Throws if reading went past the recorded end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    SignInButtonConfig signInButtonConfig = new SignInButtonConfig(versionCode, buttonSize, colorScheme, arrayOfScope);
    return signInButtonConfig;
  }

  @Override
  public final Object[] newArray(int size) {
    return new SignInButtonConfig[size];
  }
}
