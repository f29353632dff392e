package app.webauthn;

import com.google.android.gms.fido.fido2.api.common.Attachment;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a bare string with no SafeParcel header and parses it as an Attachment.
 */
final class AttachmentTypeCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        try {
            return Attachment.fromString(readString);
        } catch (Attachment.UnsupportedAttachmentException e) {
            // createFromParcel cannot throw a checked exception, so a parse failure is rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }


    @Override
    public final Object[] newArray(int i) {
        return new Attachment[i];
    }
}
