package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Reads CableAuthenticationExtension: the caBLE entries as a typed list in id 1.
 */
public final class CableAuthenticationExtensionCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Stays null when field 1 is absent from the parcel.
    ArrayList cableAuthentication = null;
    // Unknown field ids are skipped, so a parcel with extra fields still reads.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      if (SafeParcelReader.getFieldId(header) == 1) {
        cableAuthentication = SafeParcelReader.createTypedList(parcel, header, CableAuthenticationData.CREATOR);
      } else {
        SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    // Throws if reading went past the object's declared end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new CableAuthenticationExtension(cableAuthentication);
  }

  @Override
  public final Object[] newArray(int size) {
    return new CableAuthenticationExtension[size];
  }
}
