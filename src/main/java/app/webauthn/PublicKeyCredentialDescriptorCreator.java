/*
 * Reads a safe-parcel object into a library PublicKeyCredentialDescriptor from three fields: a
 * string at id 2, a byte array at id 3 and a typed list of Transport values at id 4. Unknown ids
 * are skipped, and the position is checked against the object's end before construction.
 */
package app.webauthn;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PublicKeyCredentialDescriptorCreator implements Parcelable.Creator {
  public PublicKeyCredentialDescriptorCreator() {
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String stringField2 = null;
    byte[] byteField3 = null;
    // Stays null unless id 4 is present, so a descriptor without transports gets a null list, not
    // an empty one.
    ArrayList transports = null;

    while(parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId != 2) {
        if (fieldId != 3) {
          if (fieldId != 4) {
            SafeParcelReader.skipUnknownField(parcel, header);
          } else {
            // Each list element is read through Transport.CREATOR, so the result holds Transport
            // objects.
            transports = SafeParcelReader.createTypedList(parcel, header, Transport.CREATOR);
          }
        } else {
          byteField3 = SafeParcelReader.createByteArray(parcel, header);
        }
      } else {
        stringField2 = SafeParcelReader.createString(parcel, header);
      }
    }

    SafeParcelReader.ensureAtEnd(parcel, end);
    // Fields absent from the parcel reach the constructor as null, and its own checks decide
    // whether that is allowed.
    return new PublicKeyCredentialDescriptor(stringField2, byteField3, transports);
  }

  @Override
  public final Object[] newArray(int size) {
    return new PublicKeyCredentialDescriptor[size];
  }
}
