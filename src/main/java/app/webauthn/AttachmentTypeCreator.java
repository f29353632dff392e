package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a bare string with no SafeParcel header and parses it as an AuthenticatorAttachment.
 */
final class AttachmentTypeCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        try {
            return AuthenticatorAttachment.fromString(readString);
        } catch (AuthenticatorAttachment.AuthenticatorAttachmentException e) {
            // createFromParcel cannot throw a checked exception, so a parse failure is rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }


    @Override
    public final Object[] newArray(int i) {
        return new AuthenticatorAttachment[i];
    }
}
