/*
 * Holds authenticator selection options (attachment, resident-key flag, user verification and
 * resident-key requirement) as enum values in memory, but sends them across a parcel as strings.
 * The builder turns each enum into its toString form, and the package-private constructor parses
 * it back with fromString, so every value makes that string round trip before it is stored.
 * writeToParcel emits field ids 2 to 5, matching the constructor parameter ids, and id 1 stays
 * reserved. Objects made through the builder always carry a null user verification, because build
 * passes null for that slot.
 */
package app.webauthn;

import com.google.android.gms.fido.fido2.api.common.Attachment;
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "AuthenticatorSelectionCriteriaCreator")
@SafeParcelable.Reserved({1})
public class AuthenticatorSelectionCriteria extends AbstractSafeParcelable {
    @androidx.annotation.NonNull
    public static final Parcelable.Creator<AuthenticatorSelectionCriteria> CREATOR = new AuthenticatorResponseCreator();
    // Parcelled under id 2 as the string from getAttachmentAsString; a null value is left out of
    // the parcel and comes back as null.
    @androidx.annotation.Nullable
    @SafeParcelable.Field(getter = "getAttachmentAsString", id = 2, type = "java.lang.String")
    private final Attachment attachment;
    @androidx.annotation.Nullable
    @SafeParcelable.Field(getter = "getRequireResidentKey", id = 3)
    private final Boolean requireResidentKey;
    // Has no public getter and no builder setter; it is set only from the id 4 string in the
    // constructor, and writeToParcel converts it inline.
    @androidx.annotation.Nullable
    @SafeParcelable.Field(getter = "getRequireUserVerificationAsString", id = 4, type = "java.lang.String")
    private final UserVerificationRequirement userVerification;
    @androidx.annotation.Nullable
    @SafeParcelable.Field(getter = "getResidentKeyRequirementAsString", id = 5, type = "java.lang.String")
    private final ResidentKeyRequirement residentKey;

    public static class AuthenticatorSelectionCriteriaBuilder {
        private Attachment attachment;
        private Boolean requireResidentKey;
        private ResidentKeyRequirement residentKey;

        @androidx.annotation.NonNull
        public AuthenticatorSelectionCriteria build() {
            Attachment authenticatorAttachment = this.attachment;
            // Only the attachment and the resident-key requirement need converting here;
            // requireResidentKey passes through as a Boolean, which may be null.
            String residentKeyAsString = null;
            String authenticatorAttachmentAsString = authenticatorAttachment == null ? null : authenticatorAttachment.toString();
            Boolean bool = this.requireResidentKey;
            ResidentKeyRequirement residentKeyRequirement = this.residentKey;
            if (residentKeyRequirement != null) {
                residentKeyAsString = residentKeyRequirement.toString();
            }
            // Argument order follows parameter ids 2 to 5; the null at id 4 leaves
            // userVerification unset.
            return new AuthenticatorSelectionCriteria(authenticatorAttachmentAsString, bool, null, residentKeyAsString);
        }

        @androidx.annotation.NonNull
        public AuthenticatorSelectionCriteriaBuilder setAttachment(@androidx.annotation.Nullable Attachment attachment2) {
            this.attachment = attachment2;
            return this;
        }

        @androidx.annotation.NonNull
        public AuthenticatorSelectionCriteriaBuilder setRequireResidentKey(@androidx.annotation.Nullable Boolean bool) {
            this.requireResidentKey = bool;
            return this;
        }

        @androidx.annotation.NonNull
        public AuthenticatorSelectionCriteriaBuilder setResidentKey(@androidx.annotation.Nullable ResidentKeyRequirement residentKeyRequirement) {
            this.residentKey = residentKeyRequirement;
            return this;
        }
    }

    @SafeParcelable.Constructor
    AuthenticatorSelectionCriteria(@SafeParcelable.Param(id = 2) @androidx.annotation.Nullable String str, @SafeParcelable.Param(id = 3) @androidx.annotation.Nullable Boolean bool, @SafeParcelable.Param(id = 4) @androidx.annotation.Nullable String str2, @SafeParcelable.Param(id = 5) @androidx.annotation.Nullable String str3) {
        // Collected in a local first, so the final field is assigned exactly once whether or not a
        // string was supplied.
        ResidentKeyRequirement residentKeyRequirement = null;
        // A null string at any position stays null; a non-null string that fromString rejects
        // makes the whole constructor fail.
        try {
            this.attachment = str == null ? null : Attachment.fromString(str);
            this.requireResidentKey = bool;
            this.userVerification = str2 == null ? null : UserVerificationRequirement.fromString(str2);
            if (str3 != null) {
                residentKeyRequirement = ResidentKeyRequirement.fromString(str3);
            }
            this.residentKey = residentKeyRequirement;
        } catch (Attachment.UnsupportedAttachmentException | UnsupportedUserVerificationException | ResidentKeyRequirement.UnsupportedResidentKeyRequirementException e) {
            // Each parse exception is wrapped as an unchecked IllegalArgumentException. So a
            // parcel with an unrecognised value, such as an unknown attachment string, fails
            // during unparcelling instead of giving an object with that field null.
            throw new IllegalArgumentException(e);
        }
    }

    @androidx.annotation.Nullable
    public Attachment getAttachment() {
        return this.attachment;
    }

    // Serves as the id 2 getter named in the field annotation, so its output must stay parseable
    // by Attachment.fromString or the parcel cannot be read back.
    @androidx.annotation.Nullable
    public String getAttachmentAsString() {
        Attachment authenticatorAttachment = this.attachment;
        if (authenticatorAttachment == null) {
            return null;
        }
        return authenticatorAttachment.toString();
    }

    @androidx.annotation.Nullable
    public Boolean getRequireResidentKey() {
        return this.requireResidentKey;
    }

    @androidx.annotation.Nullable
    public ResidentKeyRequirement getResidentKey() {
        return this.residentKey;
    }

    // Serves as the id 5 getter; the constructor parses its output with
    // ResidentKeyRequirement.fromString.
    @androidx.annotation.Nullable
    public String getResidentKeyRequirementAsString() {
        ResidentKeyRequirement residentKeyRequirement = this.residentKey;
        if (residentKeyRequirement == null) {
            return null;
        }
        return residentKeyRequirement.toString();
    }

    @Override
    public boolean equals(@androidx.annotation.NonNull Object object) {
        if (!(object instanceof AuthenticatorSelectionCriteria)) {
            return false;
        }
        AuthenticatorSelectionCriteria authenticatorSelectionCriteria = (AuthenticatorSelectionCriteria) object;
        // Objects.equal is null-safe, so two instances whose field is null on both sides compare
        // equal; all four fields take part, including userVerification.
        if (!Objects.equal(this.attachment, authenticatorSelectionCriteria.attachment) || !Objects.equal(this.requireResidentKey, authenticatorSelectionCriteria.requireResidentKey) || !Objects.equal(this.userVerification, authenticatorSelectionCriteria.userVerification) || !Objects.equal(this.residentKey, authenticatorSelectionCriteria.residentKey)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Covers the same four fields as equals, so equal instances hash alike.
        return Objects.hashCode(this.attachment, this.requireResidentKey, this.userVerification, this.residentKey);
    }

    @Override
    public void writeToParcel(@androidx.annotation.NonNull Parcel parcel, int i) {
        // The offset returned here must be passed to finishObjectHeader, which fills in the
        // object's total length once all fields are written.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null value writes nothing for that id, and reading leaves the
        // matching constructor argument null.
        SafeParcelWriter.writeString(parcel, 2, getAttachmentAsString(), false);
        SafeParcelWriter.writeBooleanObject(parcel, 3, getRequireResidentKey(), false);
        UserVerificationRequirement userVerificationRequirement = this.userVerification;
        SafeParcelWriter.writeString(parcel, 4, userVerificationRequirement == null ? null : userVerificationRequirement.toString(), false);
        SafeParcelWriter.writeString(parcel, 5, getResidentKeyRequirementAsString(), false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
