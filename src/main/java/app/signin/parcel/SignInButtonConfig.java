/*
 * Holds the parcel form of a sign-in button setup: a version code, button size, color scheme and
 * an optional scope array. It writes them under ids 1 to 4, and SignInButtonConfigCreator reads
 * them back into the constructor by the same ids.
 */
package app.signin.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

@SafeParcelable.Class(creator = "SignInButtonConfigCreator")
public final class SignInButtonConfig extends AbstractSafeParcelable {
  /**
   * Rebuilds instances from the ids written in writeToParcel.
   */
  public static final Parcelable.Creator<SignInButtonConfig> CREATOR = new SignInButtonConfigCreator();

  @SafeParcelable.Field(id = 1)
  final int versionCode;

  @SafeParcelable.Field(getter = "getButtonSize", id = 2)
  private final int buttonSize;

  @SafeParcelable.Field(getter = "getColorScheme", id = 3)
  private final int colorScheme;

  /**
   * May be null; a parcel without field 4 gives null here.
   */
  @Nullable
  @Deprecated
  @SafeParcelable.Field(getter = "getScopes", id = 4)
  private final Scope[] scopes;

  @SafeParcelable.Constructor
  SignInButtonConfig(@SafeParcelable.Param(id = 1) int versionCode, @SafeParcelable.Param(id = 2) int buttonSize, @SafeParcelable.Param(id = 3) int colorScheme, @Nullable @SafeParcelable.Param(id = 4) Scope[] scopes) {
    this.versionCode = versionCode;
    this.buttonSize = buttonSize;
    this.colorScheme = colorScheme;
    this.scopes = scopes;
  }

  /**
   * The false flag omits a null scope array, and the reader then leaves it null.
   */
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int version = this.versionCode;
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, version);
    SafeParcelWriter.writeInt(parcel, 2, this.buttonSize);
    SafeParcelWriter.writeInt(parcel, 3, this.colorScheme);
    SafeParcelWriter.writeTypedArray(parcel, 4, this.scopes, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }
}
