/*
 * Pairs a credential type with a COSE algorithm and moves the pair across a parcel as a string and
 * an integer. The constructor parses both raw values into typed objects, so an instance exists
 * only for a type string and algorithm number that the library recognises. writeToParcel emits the
 * same raw forms through the AsString and AsInteger getters. PublicKeyCredentialParametersCreator
 * then feeds those values back into this constructor.
 */
package app.webauthn;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "PublicKeyCredentialParametersCreator")
@SafeParcelable.Reserved({1})
public class PublicKeyCredentialParameters extends AbstractSafeParcelable {
  @NonNull
  public static final Parcelable.Creator<PublicKeyCredentialParameters> CREATOR = new PublicKeyCredentialParametersCreator();
  // Held as a parsed type but parcelled as a string at id 2, produced by getTypeAsString.
  @NonNull
  @SafeParcelable.Field(
          getter = "getTypeAsString",
          id = 2,
          type = "java.lang.String"
  )
  private final PublicKeyCredentialType type;

  // Held as a parsed identifier but parcelled as an Integer at id 3, produced by
  // getAlgorithmIdAsInteger.
  @NonNull
  @SafeParcelable.Field(
          getter = "getAlgorithmIdAsInteger",
          id = 3,
          type = "java.lang.Integer"
  )
  private final CoseAlgorithmIdentifier algorithmId;

  @SafeParcelable.Constructor
  public PublicKeyCredentialParameters(@NonNull @SafeParcelable.Param(id = 2) String type, @SafeParcelable.Param(id = 3) int algorithmId) {
    Preconditions.checkNotNull(type);

    try {
      // A type string that fromString does not know is rethrown as IllegalArgumentException, so no
      // instance can hold an unrecognised type.
      this.type = PublicKeyCredentialType.fromString(type);
    } catch (PublicKeyCredentialType.UnsupportedPublicKeyCredTypeException e) {
      throw new IllegalArgumentException(e);
    }

    Preconditions.checkNotNull(algorithmId);

    try {
      // A COSE number that forCoseValue rejects likewise becomes IllegalArgumentException.
      this.algorithmId = CoseAlgorithmIdentifier.forCoseValue(algorithmId);
    } catch (CoseAlgorithmIdentifier.UnsupportedAlgorithmException e) {
      throw new IllegalArgumentException(e);
    }
  }

  @NonNull
  public CoseAlgorithmIdentifier getAlgorithmId() {
    return this.algorithmId;
  }

  // Returns the raw COSE number, which is what writeToParcel stores and what the constructor
  // parses back.
  public int getAlgorithmIdAsInteger() {
    return this.algorithmId.getCoseValue();
  }

  @NonNull
  public PublicKeyCredentialType getType() {
    return this.type;
  }

  @NonNull
  public String getTypeAsString() {
    return this.type.toString();
  }

  @Override
  public boolean equals(@NonNull Object obj) {
    // Compares the parsed values, so two instances built from the same string and number are
    // equal.
    return !(obj instanceof PublicKeyCredentialParameters) ? false : this.type.equals(((PublicKeyCredentialParameters)obj).type) && this.algorithmId.equals(((PublicKeyCredentialParameters)obj).algorithmId);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares.
    return Objects.hashCode(this.type, this.algorithmId);
  }

  @Override
  public void writeToParcel(@NonNull Parcel parcel, int flags) {
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeString(parcel, 2, this.getTypeAsString(), false);
    // The int is boxed for writeIntegerObject and can never be null here, so id 3 is always
    // present when the parcel is read back.
    SafeParcelWriter.writeIntegerObject(parcel, 3, this.getAlgorithmIdAsInteger(), false);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }
}
