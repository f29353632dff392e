package app.webauthn;

import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a single bare string from the parcel, with no SafeParcel header, and parses it with
 * AttestationConveyancePreference.fromString. A value that fromString rejects is rethrown as an
 * unchecked RuntimeException.
 */
final class TransportTypeCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        try {
            return AttestationConveyancePreference.fromString(readString);
        } catch (AttestationConveyancePreference.UnsupportedAttestationConveyancePreferenceException e) {
            throw new RuntimeException(e);
        }
    }


    @Override
    public final Object[] newArray(int i) {
        return new AttestationConveyancePreference[i];
    }
}
