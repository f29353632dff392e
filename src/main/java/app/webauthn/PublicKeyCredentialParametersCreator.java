/*
 * Reads a parameters object from a safe parcel, with the type string at id 2 and the algorithm
 * Integer at id 3, and passes both to the PublicKeyCredentialParameters constructor, which parses
 * them.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PublicKeyCredentialParametersCreator implements Parcelable.Creator {
  public PublicKeyCredentialParametersCreator() {
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String type = null;
    Integer algorithmId = null;

    while(parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId != 2) {
        if (fieldId != 3) {
          // Any other id is skipped by the size in its header.
          SafeParcelReader.skipUnknownField(parcel, header);
        } else {
          algorithmId = SafeParcelReader.readIntegerObject(parcel, header);
        }
      } else {
        type = SafeParcelReader.createString(parcel, header);
      }
    }

    SafeParcelReader.ensureAtEnd(parcel, end);
    // algorithmId is unboxed to int here, so if id 3 never appeared, the null Integer throws
    // NullPointerException.
    return new PublicKeyCredentialParameters(type, algorithmId);
  }

  @Override
  public final Object[] newArray(int size) {
    return new PublicKeyCredentialParameters[size];
  }
}
