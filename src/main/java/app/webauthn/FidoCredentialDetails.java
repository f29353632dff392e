package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import app.signin.parcel.ObjectUtils;

/** Parcelable details of a FIDO credential. */
@safeparcel.ParcelSpec.Type(creator = "FidoCredentialDetailsCreator")
public class FidoCredentialDetails extends safeparcel.ParcelableBase {

  /**
   * Values are stored as given. No argument is checked or copied here, and the byte arrays stay
   * shared with the caller.
   */
  @safeparcel.ParcelSpec.Constructor
  FidoCredentialDetails(
      @safeparcel.ParcelSpec.Param(id = 1) @annotation.Nullable String userName,
      @safeparcel.ParcelSpec.Param(id = 2) @annotation.Nullable String userDisplayName,
      @safeparcel.ParcelSpec.Param(id = 3) @annotation.Nullable byte[] userId,
      @safeparcel.ParcelSpec.Param(id = 4) @annotation.NonNull byte[] credentialId,
      @safeparcel.ParcelSpec.Param(id = 5) boolean isDiscoverable,
      @safeparcel.ParcelSpec.Param(id = 6) boolean isPaymentCredential) {
    this.userName = userName;
    this.userDisplayName = userDisplayName;
    this.userId = userId;
    this.credentialId = credentialId;
    this.isDiscoverable = isDiscoverable;
    this.isPaymentCredential = isPaymentCredential;
  }

  /**
   * Reverses serialize. The input must be bytes that serialize produced.
   */
  @annotation.NonNull
  public static FidoCredentialDetails deserialize(@annotation.NonNull byte[] serializedForm) {
    return safeparcel.ParcelSerializer.fromBytes(serializedForm, CREATOR);
  }

  @safeparcel.ParcelSpec.Field(id = 4, getter = "getCredentialId")
  @annotation.NonNull private final byte[] credentialId;

  @safeparcel.ParcelSpec.Field(id = 5, getter = "getIsDiscoverable")
  private final boolean isDiscoverable;

  @safeparcel.ParcelSpec.Field(id = 6, getter = "getIsPaymentCredential")
  private final boolean isPaymentCredential;

  @annotation.NonNull
  public byte[] getCredentialId() {
    return credentialId;
  }

  public boolean isDiscoverable() {
    return isDiscoverable;
  }

  public boolean isPaymentCredential() {
    return isPaymentCredential;
  }

  @safeparcel.ParcelSpec.Field(id = 1, getter = "getUserName")
  @annotation.Nullable private final String userName;

  @safeparcel.ParcelSpec.Field(id = 2, getter = "getUserDisplayName")
  @annotation.Nullable private final String userDisplayName;

  @safeparcel.ParcelSpec.Field(id = 3, getter = "getUserId")
  @annotation.Nullable private final byte[] userId;

  @annotation.Nullable
  public String getUserDisplayName() {
    return userDisplayName;
  }

  @annotation.Nullable
  public byte[] getUserId() {
    return userId;
  }

  @annotation.Nullable
  public String getUserName() {
    return userName;
  }

  /**
   * Produces the parcel form written by writeToParcel, which deserialize reads back.
   */
  @annotation.NonNull
  public byte[] serialize() {
    return safeparcel.ParcelSerializer.toBytes(this);
  }

  @Override
  public boolean equals(@annotation.Nullable Object o) {
    if (!(o instanceof FidoCredentialDetails)) {
      return false;
    }
    FidoCredentialDetails fido = (FidoCredentialDetails) o;
    // Byte arrays are compared by content, and the strings through ObjectUtils.equal. All six
    // fields must match.
    return ObjectUtils.equal(userName, fido.userName)
        && Arrays.equals(userId, fido.userId)
        && ObjectUtils.equal(userDisplayName, fido.userDisplayName)
        && Arrays.equals(credentialId, fido.credentialId)
        && isDiscoverable == fido.isDiscoverable
        && isPaymentCredential == fido.isPaymentCredential;
  }

  @Override
  public int hashCode() {
    return ObjectUtils.hash(userName, userDisplayName, userId, credentialId,
            isDiscoverable, isPaymentCredential);
  }

  @annotation.NonNull
  public static final Parcelable.Creator<FidoCredentialDetails> CREATOR =
          new HandOffCredentialCreator();

  @Override
  public void writeToParcel(@annotation.NonNull Parcel dest, int flags) {
    // Ids 1 to 6 mirror the constructor's Param ids. Renumbering any of them breaks reading bytes
    // serialized earlier.
    int start = safeparcel.ParcelWriter.beginObject(dest);
    safeparcel.ParcelWriter.writeString(dest, 1, getUserName(), false);
    safeparcel.ParcelWriter.writeString(dest, 2, getUserDisplayName(), false);
    safeparcel.ParcelWriter.writeByteArray(dest, 3, getUserId(), false);
    safeparcel.ParcelWriter.writeByteArray(dest, 4, getCredentialId(), false);
    safeparcel.ParcelWriter.writeBoolean(dest, 5, isDiscoverable());
    safeparcel.ParcelWriter.writeBoolean(dest, 6, isPaymentCredential());
    safeparcel.ParcelWriter.endObject(dest, start);
  }
}
