/*
 * Holds a sign-in credential: a required id plus an optional display, given and family name,
 * profile picture Uri, password, Google ID token, phone number and public key credential. Each
 * value has a fixed SafeParcel field id from 1 to 9, and SignInCredentialCreator reads the same
 * ids back into the package-private constructor. equals and hashCode both cover all nine fields,
 * so two credentials are equal only when every value matches, with null matching null.
 */
package auth.signin;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@Deprecated
@SafeParcelable.Class(creator = "SignInCredentialCreator")
public final class SignInCredential extends AbstractSafeParcelable {
    /**
     * This creator's read path mirrors writeToParcel field by field.
     */
    @NonNull public static final Parcelable.Creator<auth.signin.SignInCredential> CREATOR = new SignInCredentialCreator();

    /**
     * This is field id 1, and it is the only value that must be present, as the constructor
     * checks.
     */
    @SafeParcelable.Field(getter = "getId", id = 1)
    private final String id;

    @Nullable
    @SafeParcelable.Field(getter = "getDisplayName", id = 2)
    private final String displayName;

    @Nullable
    @SafeParcelable.Field(getter = "getGivenName", id = 3)
    private final String givenName;

    @Nullable
    @SafeParcelable.Field(getter = "getFamilyName", id = 4)
    private final String familyName;

    @Nullable
    @SafeParcelable.Field(getter = "getProfilePictureUri", id = 5)
    private final Uri profilePictureUri;

    /**
     * Any optional field may be null, and which ones are set depends only on the values passed in.
     */
    @Nullable
    @SafeParcelable.Field(getter = "getPassword", id = 6)
    private final String password;

    @Nullable
    @SafeParcelable.Field(getter = "getGoogleIdToken", id = 7)
    private final String googleIdToken;

    @Nullable
    @SafeParcelable.Field(getter = "getPhoneNumber", id = 8)
    private final String phoneNumber;

    /**
     * On the reading side this nested parcelable is rebuilt with PublicKeyCredential.CREATOR.
     */
    @Nullable
    @SafeParcelable.Field(getter = "getPublicKeyCredential", id = 9)
    private final PublicKeyCredential publicKeyCredential;

    /**
     * The constructor is package-private, and SignInCredentialCreator builds instances through it.
     */
    @SafeParcelable.Constructor
    SignInCredential(
        @SafeParcelable.Param(id = 1) final String id,
        @Nullable @SafeParcelable.Param(id = 2) final String displayName,
        @Nullable @SafeParcelable.Param(id = 3) final String givenName,
        @Nullable @SafeParcelable.Param(id = 4) final String familyName,
        @Nullable @SafeParcelable.Param(id = 5) final Uri profilePictureUri,
        @Nullable @SafeParcelable.Param(id = 6) final String password,
        @Nullable @SafeParcelable.Param(id = 7) final String googleIdToken,
        @Nullable @SafeParcelable.Param(id = 8) final String phoneNumber,
        @Nullable @SafeParcelable.Param(id = 9) final PublicKeyCredential publicKeyCredential) {

        // Throws NullPointerException when id is null, which includes a parcel that lacks field 1.
        this.id = Preconditions.checkNotNull(id);
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.profilePictureUri = profilePictureUri;
        this.password = password;
        this.googleIdToken = googleIdToken;
        this.phoneNumber = phoneNumber;
        this.publicKeyCredential = publicKeyCredential;
    }

    @Nullable
    public String getFamilyName() {
        return this.familyName;
    }

    @Nullable
    public String getGivenName() {
        return this.givenName;
    }

    @Nullable public String getGoogleIdToken() {
        return this.googleIdToken;
    }

    /**
     * Never null, because the constructor rejects a null id.
     */
    @NonNull
    public String getId() {
        return this.id;
    }

    @Nullable
    public String getPassword() {
        return this.password;
    }

    @Nullable
    public Uri getProfilePictureUri() {
        return this.profilePictureUri;
    }

    @Nullable
    public PublicKeyCredential getPublicKeyCredential() {
        return this.publicKeyCredential;
    }

    @Nullable
    public String getDisplayName() {
        return this.displayName;
    }

    @Override
    public boolean equals(@Nullable final Object obj) {
        if (!(obj instanceof SignInCredential)) {
            return false;
        }
        final auth.signin.SignInCredential signInCredential = (auth.signin.SignInCredential) obj;
        // Compares all nine fields with Objects.equal, which treats two nulls as equal.
        return Objects
                .equal(this.id, signInCredential.id)
                && Objects.equal(this.displayName, signInCredential.displayName)
                && Objects.equal(this.givenName, signInCredential.givenName)
                && Objects.equal(this.familyName, signInCredential.familyName)
                && Objects.equal(this.profilePictureUri, signInCredential.profilePictureUri)
                && Objects.equal(this.password, signInCredential.password)
                && Objects.equal(this.googleIdToken, signInCredential.googleIdToken)
                && Objects.equal(this.phoneNumber, signInCredential.phoneNumber)
                && Objects.equal(this.publicKeyCredential, signInCredential.publicKeyCredential);
    }

    /**
     * The phone number is still written to the parcel and compared in equals despite the
     * deprecation.
     */
    @Deprecated
    @Nullable public String getPhoneNumber() {
        return this.phoneNumber;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal credentials share a hash.
        return Objects.hashCode(this.id, this.displayName, this.givenName,
                this.familyName, this.profilePictureUri, this.password, this.googleIdToken,
                this.phoneNumber, this.publicKeyCredential);
    }

    @Override
    public void writeToParcel(@NonNull final Parcel out, final int flags) {
        // Ids 1 to 9 must match the switch cases in SignInCredentialCreator. Because writeNull is
        // false, any null optional value is left out of the parcel.
        final int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, this.getId(), false);
        SafeParcelWriter.writeString(out, 2, this.getDisplayName(), false);
        SafeParcelWriter.writeString(out, 3, this.getGivenName(), false);
        SafeParcelWriter.writeString(out, 4, this.getFamilyName(), false);
        // Uri and PublicKeyCredential are nested parcelables, written with the caller's flags.
        SafeParcelWriter.writeParcelable(out, 5, this.getProfilePictureUri(), flags, false);
        SafeParcelWriter.writeString(out, 6, this.getPassword(), false);
        SafeParcelWriter.writeString(out, 7, this.getGoogleIdToken(), false);
        // Uses the deprecated getter, which returns the stored phone number unchanged.
        SafeParcelWriter.writeString(out, 8, this.getPhoneNumber(), false);
        SafeParcelWriter.writeParcelable(out, 9, this.getPublicKeyCredential(), flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
