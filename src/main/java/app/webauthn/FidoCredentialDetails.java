/*
 * Carries a credential's ID, an optional user name, display name and user ID, and two flags, as
 * safe-parcel fields 1 to 6. writeToParcel emits those fields, and serialize turns the same parcel
 * form into a byte array. deserialize feeds bytes back through CREATOR, so a round trip works only
 * when CREATOR reads the ids that writeToParcel writes. Instances compare and hash by field
 * content.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;

/** Parcelable details of a FIDO credential. */
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "FidoCredentialDetailsCreator")
public class FidoCredentialDetails extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

  /**
   * Stores all six values as passed, with no null checks; it is package-private, so other packages
   * obtain instances through deserialize or CREATOR.
   */
  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
  FidoCredentialDetails(
      @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) @androidx.annotation.Nullable String userName,
      @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) @androidx.annotation.Nullable String userDisplayName,
      @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) @androidx.annotation.Nullable byte[] userId,
      @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 4) @androidx.annotation.NonNull byte[] credentialId,
      @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 5) boolean isDiscoverable,
      @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 6) boolean isPaymentCredential) {
    this.userName = userName;
    this.userDisplayName = userDisplayName;
    this.userId = userId;
    this.credentialId = credentialId;
    this.isDiscoverable = isDiscoverable;
    this.isPaymentCredential = isPaymentCredential;
  }

  /**
   * Reverses serialize: deserializeFromBytes unmarshals the bytes into a parcel and hands it to
   * CREATOR, so the result depends on CREATOR understanding this class's field layout.
   */
  @androidx.annotation.NonNull
  public static FidoCredentialDetails deserialize(@androidx.annotation.NonNull byte[] serializedForm) {
    return com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer.deserializeFromBytes(serializedForm, CREATOR);
  }

  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 4, getter = "getCredentialId")
  @androidx.annotation.NonNull private final byte[] credentialId;

  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 5, getter = "getIsDiscoverable")
  private final boolean isDiscoverable;

  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 6, getter = "getIsPaymentCredential")
  private final boolean isPaymentCredential;

  @androidx.annotation.NonNull
  public byte[] getCredentialId() {
    return credentialId;
  }

  public boolean isDiscoverable() {
    return isDiscoverable;
  }

  public boolean isPaymentCredential() {
    return isPaymentCredential;
  }

  /**
   * Fields 1 to 3 are optional; because writeToParcel passes writeNull false, a null value writes
   * no field.
   */
  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 1, getter = "getUserName")
  @androidx.annotation.Nullable private final String userName;

  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2, getter = "getUserDisplayName")
  @androidx.annotation.Nullable private final String userDisplayName;

  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 3, getter = "getUserId")
  @androidx.annotation.Nullable private final byte[] userId;

  @androidx.annotation.Nullable
  public String getUserDisplayName() {
    return userDisplayName;
  }

  @androidx.annotation.Nullable
  public byte[] getUserId() {
    return userId;
  }

  @androidx.annotation.Nullable
  public String getUserName() {
    return userName;
  }

  @androidx.annotation.NonNull
  public byte[] serialize() {
    // serializeToBytes runs writeToParcel on a fresh parcel and returns its marshalled bytes,
    // which deserialize accepts.
    return com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer.serializeToBytes(this);
  }

  @Override
  public boolean equals(@androidx.annotation.Nullable Object o) {
    if (!(o instanceof FidoCredentialDetails)) {
      return false;
    }
    FidoCredentialDetails fido = (FidoCredentialDetails) o;
    // Byte arrays are compared by content, and the strings through Objects.equal. All six
    // fields must match.
    return Objects.equal(userName, fido.userName)
        && Arrays.equals(userId, fido.userId)
        && Objects.equal(userDisplayName, fido.userDisplayName)
        && Arrays.equals(credentialId, fido.credentialId)
        && isDiscoverable == fido.isDiscoverable
        && isPaymentCredential == fido.isPaymentCredential;
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode hashes the two byte arrays by content, so objects that equals accepts get
    // the same hash; hashing the arrays directly would use identity instead.
    return Objects.hashCode(userName, userDisplayName, Arrays.hashCode(userId), Arrays.hashCode(credentialId),
            isDiscoverable, isPaymentCredential);
  }

  /**
   * deserialize relies on this CREATOR, so replacing it changes how serialized bytes are read
   * back.
   */
  @androidx.annotation.NonNull
  public static final Parcelable.Creator<FidoCredentialDetails> CREATOR =
          new ClientExtensionsCreator();

  @Override
  public void writeToParcel(@androidx.annotation.NonNull Parcel dest, int flags) {
    int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(dest);
    // Null strings and arrays are skipped rather than written as null, because writeNull is false.
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(dest, 1, getUserName(), false);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(dest, 2, getUserDisplayName(), false);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeByteArray(dest, 3, getUserId(), false);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeByteArray(dest, 4, getCredentialId(), false);
    // The booleans at ids 5 and 6 are always written, false included, since they have no null form
    // to skip.
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(dest, 5, isDiscoverable());
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(dest, 6, isPaymentCredential());
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
