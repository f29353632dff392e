package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import app.signin.parcel.ObjectUtils;
import app.signin.parcel.Preconditions;

/** Extension to request silent verification. */
@safeparcel.ParcelSpec.Type(creator = "GoogleSilentVerificationExtensionCreator")
public final class SilentVerificationExtension extends safeparcel.ParcelableBase {
  /**
   * The flag travels as field id 1 only, and SilentVerificationExtensionCreator must read it under
   * the same id.
   */
  @safeparcel.ParcelSpec.Field(id = 1, getter = "getSilentVerification")
  @annotation.NonNull
  private final boolean silentVerification;

  @safeparcel.ParcelSpec.Constructor
  public SilentVerificationExtension(
      @safeparcel.ParcelSpec.Param(id = 1) @annotation.NonNull boolean silentVerification) {
    this.silentVerification = Preconditions.checkNotNull(silentVerification);
  }

  public static final Parcelable.Creator<SilentVerificationExtension> CREATOR =
          new SilentVerificationExtensionCreator();

  /**
   * Two extensions are equal exactly when their flags match, and hashCode uses the same single
   * field.
   */
  @Override
  public final boolean equals(@annotation.Nullable Object obj) {
    if (!(obj instanceof SilentVerificationExtension)) {
      return false;
    }
    return silentVerification == ((SilentVerificationExtension) obj).silentVerification;
  }

  @Override
  public final int hashCode() {
    return ObjectUtils.hash(silentVerification);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // beginObject and endObject frame field 1 so the reader can locate the object's end.
    int start = safeparcel.ParcelWriter.beginObject(dest);
    safeparcel.ParcelWriter.writeBoolean(dest, 1, silentVerification);
    safeparcel.ParcelWriter.endObject(dest, start);
  }
}
