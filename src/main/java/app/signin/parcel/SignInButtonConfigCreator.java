package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import app.safeparcel.ParcelReader;

public final class SignInButtonConfigCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    Scope[] arrayOfScope = null;
    // Absent ids read as 0. Size 0 and scheme 0 are valid for SignInButton.configure, meaning the
    // long text and light colours.
    int versionCode = 0;
    int buttonSize = 0;
    int colorScheme = 0;
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readFieldHeader(parcel);
      switch (ParcelReader.getFieldId(header)) {
        case 4:
          arrayOfScope = ParcelReader.readTypedArray(parcel, header, Scope.CREATOR);
          break;
        case 3:
          colorScheme = ParcelReader.readInt(parcel, header);
          break;
        case 2:
          buttonSize = ParcelReader.readInt(parcel, header);
          break;
        case 1:
          versionCode = ParcelReader.readInt(parcel, header);
          break;
        default:
          ParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    ParcelReader.validateHeaderEnd(parcel, end);
    SignInButtonConfig signInButtonConfig = new SignInButtonConfig(versionCode, buttonSize, colorScheme, arrayOfScope);
    return signInButtonConfig;
  }

  @Override
  public final Object[] newArray(int size) {
    return new SignInButtonConfig[size];
  }
}
