/*
 * Reads a relying-party entity from a safe parcel, where the strings at ids 2, 3 and 4 become id,
 * name and icon.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PublicKeyCredentialRpEntityCreator implements Parcelable.Creator {
  public PublicKeyCredentialRpEntityCreator() {
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String id = null;
    String name = null;
    String icon = null;

    while(parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId != 2) {
        if (fieldId != 3) {
          if (fieldId != 4) {
            // Any other id is skipped by the size in its header.
            SafeParcelReader.skipUnknownField(parcel, header);
          } else {
            icon = SafeParcelReader.createString(parcel, header);
          }
        } else {
          name = SafeParcelReader.createString(parcel, header);
        }
      } else {
        id = SafeParcelReader.createString(parcel, header);
      }
    }

    SafeParcelReader.ensureAtEnd(parcel, end);
    // An absent id or name arrives as null and is rejected by the constructor's checkNotNull,
    // whereas an absent icon is allowed.
    return new PublicKeyCredentialRpEntity(id, name, icon);
  }

  @Override
  public final Object[] newArray(int size) {
    return new PublicKeyCredentialRpEntity[size];
  }
}
