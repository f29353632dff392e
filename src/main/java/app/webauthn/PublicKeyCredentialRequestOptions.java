/*
 * Holds the options for an assertion request and carries them across processes, either as a safe
 * parcel or as a byte array through toByteArray and deserializeFromBytes. Challenge and rpId are
 * required and checked at construction, while every other field may be null. writeToParcel and
 * PublicKeyCredentialRequestOptionsCreator agree on ids 2 to 10, and user verification travels as
 * a string that the constructor parses back. RequestOptionsBuilder either copies an existing
 * instance or assembles a new one, but it never sets the long request id.
 */
package app.webauthn;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;

import java.util.Arrays;
import java.util.List;

@SafeParcelable.Class(creator = "PublicKeyCredentialRequestOptionsCreator")
@SafeParcelable.Reserved({1})
public class PublicKeyCredentialRequestOptions extends AbstractPublicKeyCredential {
  @NonNull
  public static final Parcelable.Creator<PublicKeyCredentialRequestOptions> CREATOR = new PublicKeyCredentialRequestOptionsCreator();
  // Required. The array is stored and returned as the same reference, so a caller who mutates it
  // changes this object and its hash.
  @NonNull
  @SafeParcelable.Field(
          getter = "getChallenge",
          id = 2
  )
  private final byte[] challenge;
  @Nullable
  @SafeParcelable.Field(
          getter = "getTimeoutSeconds",
          id = 3
  )
  private final Double timeoutSeconds;
  @NonNull
  @SafeParcelable.Field(
          getter = "getRpId",
          id = 4
  )
  private final String rpId;
  // A raw List. getAllowList presents it as PublicKeyCredentialDescriptor elements, and the
  // creator fills it with them.
  @Nullable
  @SafeParcelable.Field(
          getter = "getAllowList",
          id = 5
  )
  private final List allowList;
  @Nullable
  @SafeParcelable.Field(
          getter = "getRequestId",
          id = 6
  )
  private final Integer requestId;
  @Nullable
  @SafeParcelable.Field(
          getter = "getTokenBinding",
          id = 7
  )
  private final TokenBinding tokenBinding;
  // Declared before id 8 but written last; the ids, not the field order, decide the parcel layout.
  @Nullable
  @SafeParcelable.Field(
          getter = "getLongRequestId",
          id = 10
  )
  private final Long longRequestId;
  // Kept parsed in memory, but crosses the parcel as its string form at id 8.
  @Nullable
  @SafeParcelable.Field(
          getter = "getUserVerificationAsString",
          id = 8,
          type = "java.lang.String"
  )
  private final UserVerificationRequirement userVerification;
  @Nullable
  @SafeParcelable.Field(
          getter = "getAuthenticationExtensions",
          id = 9
  )
  private final AuthenticationExtensions authenticationExtensions;

  // Called by the creator and the builder. A null challenge or rpId fails in checkNotNull, and a
  // non-null userVerification string that fromString rejects becomes IllegalArgumentException.
  @SafeParcelable.Constructor
  PublicKeyCredentialRequestOptions(@NonNull @SafeParcelable.Param(id = 2) byte[] challenge, @Nullable @SafeParcelable.Param(id = 3) Double timeoutSeconds, @NonNull @SafeParcelable.Param(id = 4) String rpId, @Nullable @SafeParcelable.Param(id = 5) List allowList, @Nullable @SafeParcelable.Param(id = 6) Integer requestId, @Nullable @SafeParcelable.Param(id = 7) TokenBinding tokenBinding, @Nullable @SafeParcelable.Param(id = 8) String userVerification, @Nullable @SafeParcelable.Param(id = 9) AuthenticationExtensions authenticationExtensions, @Nullable @SafeParcelable.Param(id = 10) Long longRequestId) {
    this.challenge = Preconditions.checkNotNull(challenge);
    this.timeoutSeconds = timeoutSeconds;
    this.rpId = Preconditions.checkNotNull(rpId);
    this.allowList = allowList;
    this.requestId = requestId;
    this.tokenBinding = tokenBinding;
    this.longRequestId = longRequestId;
    // A null string skips parsing, so an absent id 8 leaves user verification unset instead of
    // failing.
    if (userVerification != null) {
      try {
        this.userVerification = UserVerificationRequirement.fromString(userVerification);
      } catch (UnsupportedUserVerificationException e) {
        throw new IllegalArgumentException(e);
      }
    } else {
      this.userVerification = null;
    }

    this.authenticationExtensions = authenticationExtensions;
  }

  // The inverse of toByteArray: the bytes hold one safe-parcel object, which CREATOR reads back.
  @NonNull
  public static PublicKeyCredentialRequestOptions deserializeFromBytes(@Nullable byte[] bytes) {
    return SafeParcelableSerializer.deserializeFromBytes(bytes, CREATOR);
  }

  @Override
  @Nullable
  public AuthenticationExtensions getAuthenticationExtensions() {
    return this.authenticationExtensions;
  }

  @Override
  @NonNull
  public byte[] getChallenge() {
    return this.challenge;
  }

  @Override
  @Nullable
  public Integer getRequestId() {
    return this.requestId;
  }

  @Override
  @Nullable
  public Double getTimeoutSeconds() {
    return this.timeoutSeconds;
  }

  @Override
  @Nullable
  public TokenBinding getTokenBinding() {
    return this.tokenBinding;
  }

  @Override
  @NonNull
  public byte[] toByteArray() {
    // Serialises through writeToParcel, so the byte layout matches the parcel ids.
    return SafeParcelableSerializer.serializeToBytes(this);
  }

  @Nullable
  public List<PublicKeyCredentialDescriptor> getAllowList() {
    return this.allowList;
  }

  @NonNull
  public String getRpId() {
    return this.rpId;
  }

  @Nullable
  public final UserVerificationRequirement getUserVerification() {
    return this.userVerification;
  }

  @Override
  public boolean equals(@NonNull Object obj) {
    if (!(obj instanceof PublicKeyCredentialRequestOptions)) {
      return false;
    } else {
      PublicKeyCredentialRequestOptions other = (PublicKeyCredentialRequestOptions)obj;
      // Challenges are compared by content with Arrays.equals. Timeout and rpId use Objects.equal,
      // which treats two nulls as equal.
      if (Arrays.equals(this.challenge, other.challenge) && Objects.equal(this.timeoutSeconds, other.timeoutSeconds) && Objects.equal(this.rpId, other.rpId)) {
        // allow lists are compared as sets, ignoring order
        if (this.allowList != null || other.allowList != null) {
          // Only this side is null while the other is not, so the two are unequal.
          if (this.allowList == null) {
            return false;
          }

          // Mutual containsAll ignores repeated entries as well as order. For example, [a, a, b]
          // and [b, a] compare equal.
          if (other.allowList == null || !this.allowList.containsAll(other.allowList) || !other.allowList.containsAll(this.allowList)) {
            return false;
          }
        }

        // The long request id takes part in equality even though the builder cannot set it.
        return Objects.equal(this.requestId, other.requestId) && Objects.equal(this.tokenBinding, other.tokenBinding) && Objects.equal(this.userVerification, other.userVerification) && Objects.equal(this.authenticationExtensions, other.authenticationExtensions) && Objects.equal(this.longRequestId, other.longRequestId);
      } else {
        return false;
      }
    }
  }

  @Override
  public int hashCode() {
    // The challenge is hashed by content to match the Arrays.equals comparison in equals.
    return Objects.hashCode(Arrays.hashCode(this.challenge), this.timeoutSeconds, this.rpId, this.allowList, this.requestId, this.tokenBinding, this.userVerification, this.authenticationExtensions, this.longRequestId);
  }

  @Override
  public void writeToParcel(@NonNull Parcel parcel, int flags) {
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeByteArray(parcel, 2, this.getChallenge(), false);
    SafeParcelWriter.writeDoubleObject(parcel, 3, this.getTimeoutSeconds(), false);
    SafeParcelWriter.writeString(parcel, 4, this.getRpId(), false);
    SafeParcelWriter.writeTypedList(parcel, 5, this.getAllowList(), false);
    SafeParcelWriter.writeIntegerObject(parcel, 6, this.getRequestId(), false);
    SafeParcelWriter.writeParcelable(parcel, 7, this.getTokenBinding(), flags, false);
    // Turns the enum back into the string form that the constructor parses.
    UserVerificationRequirement requirement = this.userVerification;
    String requirementString;
    if (requirement == null) {
      requirementString = null;
    } else {
      requirementString = requirement.toString();
    }

    // With the last argument false, a null string is left out of the parcel, so the reader's
    // default of null stands.
    SafeParcelWriter.writeString(parcel, 8, requirementString, false);
    SafeParcelWriter.writeParcelable(parcel, 9, this.getAuthenticationExtensions(), flags, false);
    // Written from the field directly, at the highest id, after id 9.
    SafeParcelWriter.writeLongObject(parcel, 10, this.longRequestId, false);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }

  // Collects fields through chained setters, and build() hands them to the constructor. A missing
  // challenge or rpId therefore fails in build(), not in the setters.
  public static final class RequestOptionsBuilder {
    private byte[] challenge;
    private Double timeoutSeconds;
    private String rpId;
    private List allowList;
    private Integer requestId;
    private TokenBinding tokenBinding;
    private UserVerificationRequirement userVerification;
    private AuthenticationExtensions authenticationExtensions;

    public RequestOptionsBuilder() {
    }

    @NonNull
    public PublicKeyCredentialRequestOptions build() {
      // The enum is converted to a string because the constructor takes the parcel form.
      UserVerificationRequirement requirement = this.userVerification;
      String requirementString = null;
      if (requirement != null) {
        requirementString = requirement.toString();
      }

      // The last argument is always null, so a built instance has no long request id, even one
      // copied from an instance that had it.
      return new PublicKeyCredentialRequestOptions(this.challenge, this.timeoutSeconds, this.rpId, this.allowList, this.requestId, this.tokenBinding, requirementString, this.authenticationExtensions, null);
    }

    @NonNull
    public PublicKeyCredentialRequestOptions.RequestOptionsBuilder setAllowList(@Nullable List<PublicKeyCredentialDescriptor> allowList) {
      this.allowList = allowList;
      return this;
    }

    @NonNull
    public PublicKeyCredentialRequestOptions.RequestOptionsBuilder setAuthenticationExtensions(@Nullable AuthenticationExtensions authenticationExtensions) {
      this.authenticationExtensions = authenticationExtensions;
      return this;
    }

    @NonNull
    public PublicKeyCredentialRequestOptions.RequestOptionsBuilder setChallenge(@NonNull byte[] challenge) {
      // Unlike most setters here, this one rejects null at set time.
      this.challenge = Preconditions.checkNotNull(challenge);
      return this;
    }

    @NonNull
    public PublicKeyCredentialRequestOptions.RequestOptionsBuilder setRequestId(@Nullable Integer requestId) {
      this.requestId = requestId;
      return this;
    }

    @NonNull
    public PublicKeyCredentialRequestOptions.RequestOptionsBuilder setRpId(@NonNull String rpId) {
      // Also rejects null immediately, matching the constructor's requirement.
      this.rpId = Preconditions.checkNotNull(rpId);
      return this;
    }

    @NonNull
    public PublicKeyCredentialRequestOptions.RequestOptionsBuilder setTimeoutSeconds(@Nullable Double timeoutSeconds) {
      this.timeoutSeconds = timeoutSeconds;
      return this;
    }

    @NonNull
    public PublicKeyCredentialRequestOptions.RequestOptionsBuilder setTokenBinding(@Nullable TokenBinding tokenBinding) {
      this.tokenBinding = tokenBinding;
      return this;
    }

    /**
     * A null options argument leaves every field unset. Otherwise the copy shares the challenge
     * array and the allow list object with the source.
     */
    public RequestOptionsBuilder(@Nullable PublicKeyCredentialRequestOptions options) {
      if (options != null) {
        this.challenge = options.getChallenge();
        this.timeoutSeconds = options.getTimeoutSeconds();
        this.rpId = options.getRpId();
        this.allowList = options.getAllowList();
        this.requestId = options.getRequestId();
        this.tokenBinding = options.getTokenBinding();
        this.userVerification = options.getUserVerification();
        this.authenticationExtensions = options.getAuthenticationExtensions();
      }

    }
  }
}
