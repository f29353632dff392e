package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import app.signin.parcel.ObjectUtils;

/** Outputs of the device public key extension. */
@safeparcel.ParcelSpec.Type(creator = "AuthenticationExtensionsDevicePublicKeyOutputsCreator")
public final class DevicePublicKeyOutputsExtension extends safeparcel.ParcelableBase {

  /**
   * Both arrays may be null and are kept by reference. Later changes by the caller alter this
   * object's equality.
   */
  @safeparcel.ParcelSpec.Constructor
  public DevicePublicKeyOutputsExtension(
      @annotation.Nullable @safeparcel.ParcelSpec.Param(id = 1) byte[] signature,
      @annotation.Nullable @safeparcel.ParcelSpec.Param(id = 2) byte[] authenticatorOutput) {
    this.signature = signature;
    this.authenticatorOutput = authenticatorOutput;
  }

  @annotation.Nullable
  @safeparcel.ParcelSpec.Field(id = 1, getter = "getSignature")
  private final byte[] signature;

  @annotation.Nullable
  @safeparcel.ParcelSpec.Field(id = 2, getter = "getAuthenticatorOutput")
  private final byte[] authenticatorOutput;

  @Override
  public final boolean equals(@annotation.Nullable Object obj) {
    if (!(obj instanceof DevicePublicKeyOutputsExtension)) {
      return false;
    }
    // Arrays are compared by content, and two null arrays count as equal.
    return Arrays.equals(
            signature, ((DevicePublicKeyOutputsExtension) obj).signature)
        && Arrays.equals(
            authenticatorOutput, ((DevicePublicKeyOutputsExtension) obj).authenticatorOutput);
  }

  @Override
  public final int hashCode() {
    return ObjectUtils.hash(signature, authenticatorOutput);
  }

  public static final Parcelable.Creator<DevicePublicKeyOutputsExtension> CREATOR =
          new DevicePublicKeyOutputsExtensionCreator();

  @Override
  public final void writeToParcel(@annotation.NonNull Parcel dest, int flags) {
    int start = safeparcel.ParcelWriter.beginObject(dest);
    // Signature is field 1 and authenticatorOutput is field 2. These ids must match
    // DevicePublicKeyOutputsExtensionCreator.
    safeparcel.ParcelWriter.writeByteArray(dest, 1, signature, false);
    safeparcel.ParcelWriter.writeByteArray(dest, 2, authenticatorOutput, false);
    safeparcel.ParcelWriter.endObject(dest, start);
  }
}
