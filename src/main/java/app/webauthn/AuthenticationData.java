package app.webauthn;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;

/**
 * Request options sent from a browser: the request options in id 2, the origin in id 3 and the client
 * data hash in id 4. The request values come from the wrapped options.
 */
public class AuthenticationData extends FileSource {
  @NonNull
  public static final Parcelable.Creator<AuthenticationData> CREATOR = new AuthenticationCreator();
  private final PublicKeyCredentialRequestOptions options;
  private final Uri origin;
  private final byte[] clientDataHash;

  /**
   * options and origin are required; clientDataHash may be null.
   */
  AuthenticationData(@NonNull PublicKeyCredentialRequestOptions options, @NonNull Uri origin, @Nullable byte[] clientDataHash) {
    // checkNotNull throws at construction, not later at use.
    this.options = Preconditions.checkNotNull(options);
    this.origin = Preconditions.checkNotNull(origin);
    this.clientDataHash = clientDataHash;
  }

  @NonNull
  public PublicKeyCredentialRequestOptions getPublicKeyCredentialRequestOptions() {
    return this.options;
  }

  @Override
  @NonNull
  public byte[] getData() {
    return this.clientDataHash;
  }

  @Override
  @NonNull
  public Uri getUri() {
    return this.origin;
  }

  /**
   * These values are read from the wrapped options on each call, not stored here.
   */
  @Override
  @Nullable
  public AuthenticationExtensions getAuthenticationExtensions() {
    return this.options.getAuthenticationExtensions();
  }

  @Override
  @NonNull
  public byte[] getChallenge() {
    return this.options.getChallenge();
  }

  @Override
  @Nullable
  public Integer getRequestId() {
    return this.options.getRequestId();
  }

  @Override
  @Nullable
  public Double getTimeoutSeconds() {
    return this.options.getTimeoutSeconds();
  }

  @Override
  @Nullable
  public TokenBinding getTokenBinding() {
    return this.options.getTokenBinding();
  }

  @Override
  public void writeToParcel(@NonNull Parcel parcel, int flags) {
    // The header opened here and closed at the end gives the reader the object's length, so it can
    // skip unknown fields.
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    // Ids 2, 3 and 4 must match what AuthenticationCreator reads; id 1 is not written.
    SafeParcelWriter.writeParcelable(parcel, 2, this.options, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 3, this.origin, flags, false);
    // With writeNull false, a null hash writes no field 4 and reads back as null.
    SafeParcelWriter.writeByteArray(parcel, 4, this.clientDataHash, false);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }
}
