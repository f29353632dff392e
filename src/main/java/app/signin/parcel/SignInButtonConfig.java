package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import app.annotation.Nullable;
import app.safeparcel.ParcelAnnotations.IntField;
import app.safeparcel.ParcelAnnotations.ParcelClass;
import app.safeparcel.ParcelAnnotations.ParcelConstructor;
import app.safeparcel.ParcelAnnotations.ParcelField;
import app.safeparcel.ParcelAnnotations.ParcelParam;
import app.safeparcel.ParcelWriter;
import app.safeparcel.ParcelableBase;

/**
 * Decoded by SignInButtonConfigCreator, so the ids written here must match its switch.
 */
@ParcelClass(creator = "SignInButtonConfigCreator")
public final class SignInButtonConfig extends ParcelableBase {
  public static final Parcelable.Creator<SignInButtonConfig> CREATOR = new SignInButtonConfigCreator();

  @IntField(id = 1)
  final int versionCode;

  @ParcelField(getter = "getButtonSize", id = 2)
  private final int buttonSize;

  @ParcelField(getter = "getColorScheme", id = 3)
  private final int colorScheme;

  /**
   * Scopes may be null, and a null array is passed to writeTypedArray as is.
   */
  @Nullable
  @Deprecated
  @ParcelField(getter = "getScopes", id = 4)
  private final Scope[] scopes;

  @ParcelConstructor
  SignInButtonConfig(@ParcelParam(id = 1) int versionCode, @ParcelParam(id = 2) int buttonSize, @ParcelParam(id = 3) int colorScheme, @Nullable @ParcelParam(id = 4) Scope[] scopes) {
    this.versionCode = versionCode;
    this.buttonSize = buttonSize;
    this.colorScheme = colorScheme;
    this.scopes = scopes;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int version = this.versionCode;
    int header = ParcelWriter.beginHeader(parcel);
    ParcelWriter.writeInt(parcel, 1, version);
    ParcelWriter.writeInt(parcel, 2, this.buttonSize);
    ParcelWriter.writeInt(parcel, 3, this.colorScheme);
    ParcelWriter.writeTypedArray(parcel, 4, this.scopes, flags, false);
    ParcelWriter.finishHeader(parcel, header);
  }
}
