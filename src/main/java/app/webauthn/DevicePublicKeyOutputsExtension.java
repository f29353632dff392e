/*
 * Holds two optional byte arrays, signature and authenticatorOutput, as safe-parcel fields 1 and
 * 2, and compares and hashes them by content. writeToParcel writes the arrays and
 * DevicePublicKeyOutputsExtensionCreator reads the same ids back, so the two must keep matching
 * ids and types.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;

/** Outputs of the device public key extension. */
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "AuthenticationExtensionsDevicePublicKeyOutputsCreator")
public final class DevicePublicKeyOutputsExtension extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
  public DevicePublicKeyOutputsExtension(
      @androidx.annotation.Nullable @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) byte[] signature,
      @androidx.annotation.Nullable @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) byte[] authenticatorOutput) {
    this.signature = signature;
    this.authenticatorOutput = authenticatorOutput;
  }

  @androidx.annotation.Nullable
  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 1, getter = "getSignature")
  private final byte[] signature;

  @androidx.annotation.Nullable
  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2, getter = "getAuthenticatorOutput")
  private final byte[] authenticatorOutput;

  @Override
  public final boolean equals(@androidx.annotation.Nullable Object obj) {
    if (!(obj instanceof DevicePublicKeyOutputsExtension)) {
      return false;
    }
    // Arrays.equals treats two null arrays as equal, so two instances with both fields absent
    // compare equal.
    return Arrays.equals(
            signature, ((DevicePublicKeyOutputsExtension) obj).signature)
        && Arrays.equals(
            authenticatorOutput, ((DevicePublicKeyOutputsExtension) obj).authenticatorOutput);
  }

  @Override
  public final int hashCode() {
    // Arrays.hashCode gives content-based hashes, which keeps hashCode in line with equals; a null
    // array hashes to 0.
    return Objects.hashCode(Arrays.hashCode(signature), Arrays.hashCode(authenticatorOutput));
  }

  public static final Parcelable.Creator<DevicePublicKeyOutputsExtension> CREATOR =
          new DevicePublicKeyOutputsExtensionCreator();

  @Override
  public final void writeToParcel(@androidx.annotation.NonNull Parcel dest, int flags) {
    // beginObjectHeader reserves a length slot that finishObjectHeader fills in, and the reader's
    // validateObjectHeader uses that length to find the end.
    int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(dest);
    // With writeNull false, a null array writes no field at all, and the creator then leaves that
    // value null.
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeByteArray(dest, 1, signature, false);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeByteArray(dest, 2, authenticatorOutput, false);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
