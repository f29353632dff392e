package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads string fields 2 and 3 and boolean fields 4 and 5 into the constructor; other ids are
 * skipped.
 */
public final class UserProfileChangeRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the position just past this object; the loop reads fields
        // until it gets there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field the writer left out keeps these defaults: null for the texts, false for the
        // flags.
        String displayName = null;
        String photoUrl = null;
        boolean removeDisplayName = false;
        boolean removePhotoUri = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    displayName = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    photoUrl = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    removeDisplayName = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    removePhotoUri = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Skipping by the header's length lets parcels from a writer with more fields
                    // still be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new UserProfileChangeRequest(displayName, photoUrl, removeDisplayName, removePhotoUri);
    }

    @Override
    public final Object[] newArray(int i) {
        return new UserProfileChangeRequest[i];
    }
}
