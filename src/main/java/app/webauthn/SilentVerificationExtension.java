/*
 * Holds one boolean, silentVerification, as safe-parcel field 1. equals compares it directly and
 * hashCode hashes its boxed form, and SilentVerificationExtensionCreator reads back what
 * writeToParcel writes.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

/** Extension to request silent verification. */
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "GoogleSilentVerificationExtensionCreator")
public final class SilentVerificationExtension extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 1, getter = "getSilentVerification")
  @androidx.annotation.NonNull
  private final boolean silentVerification;

  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
  public SilentVerificationExtension(
      @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) @androidx.annotation.NonNull boolean silentVerification) {
    // The boolean is boxed for checkNotNull and so never triggers it; both true and false are
    // accepted.
    this.silentVerification = Preconditions.checkNotNull(silentVerification);
  }

  public static final Parcelable.Creator<SilentVerificationExtension> CREATOR =
          new SilentVerificationExtensionCreator();

  @Override
  public final boolean equals(@androidx.annotation.Nullable Object obj) {
    if (!(obj instanceof SilentVerificationExtension)) {
      return false;
    }
    // With one boolean field there are just two equality classes: all instances holding true, and
    // all holding false.
    return silentVerification == ((SilentVerificationExtension) obj).silentVerification;
  }

  @Override
  public final int hashCode() {
    // Objects.hashCode over the boxed Boolean gives equal hashes for equal flags, which is
    // consistent with equals.
    return Objects.hashCode(silentVerification);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(dest);
    // writeBoolean writes the field for false too, so a round trip keeps the flag rather than
    // relying on the reader's default.
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(dest, 1, silentVerification);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
