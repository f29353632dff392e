/*
 * Reads a safe-parcel object with strings at ids 2, 4 and 5 and a Boolean at id 3. It passes them,
 * in id order, to the AuthenticatorSelectionCriteria constructor.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthenticatorResponseCreator implements Parcelable.Creator {
  public AuthenticatorResponseCreator() {
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // end is the payload limit returned by validateObjectHeader, and the loop stops once the
    // position reaches it.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String stringField2 = null;
    Boolean booleanField3 = null;
    String stringField4 = null;
    String stringField5 = null;

    while(parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId != 2) {
        if (fieldId != 3) {
          if (fieldId != 4) {
            if (fieldId != 5) {
              // An id outside 2 to 5 is skipped by the size in its header.
              SafeParcelReader.skipUnknownField(parcel, header);
            } else {
              stringField5 = SafeParcelReader.createString(parcel, header);
            }
          } else {
            stringField4 = SafeParcelReader.createString(parcel, header);
          }
        } else {
          // readBooleanObject yields a Boolean object, so an absent id 3 reaches the constructor
          // as null rather than false.
          booleanField3 = SafeParcelReader.readBooleanObject(parcel, header);
        }
      } else {
        stringField2 = SafeParcelReader.createString(parcel, header);
      }
    }

    SafeParcelReader.ensureAtEnd(parcel, end);
    // The arguments must follow the constructor's parameter order. Ids 2, 4 and 5 are all strings,
    // so swapping two of them would still compile.
    return new AuthenticatorSelectionCriteria(stringField2, booleanField3, stringField4, stringField5);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AuthenticatorSelectionCriteria[size];
  }
}
