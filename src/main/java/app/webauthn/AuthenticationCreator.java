/*
 * Reads one safe-parcel object holding request options at id 2, an origin Uri at id 3 and bytes at
 * id 4, and wraps them in AuthenticationData. It uses the same header-walking loop as the
 * attestation reader, with unknown ids skipped.
 */
package app.webauthn;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthenticationCreator implements Parcelable.Creator {
  public AuthenticationCreator() {
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // end marks where this object's payload stops, and the loop reads headers until the position
    // reaches it.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    PublicKeyCredentialRequestOptions options = null;
    Uri uri = null;
    byte[] bytes = null;

    while(parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId != 2) {
        if (fieldId != 3) {
          if (fieldId != 4) {
            // Any other id, including reserved ones, is skipped using the size in its header.
            SafeParcelReader.skipUnknownField(parcel, header);
          } else {
            bytes = SafeParcelReader.createByteArray(parcel, header);
          }
        } else {
          uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
        }
      } else {
        options = SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialRequestOptions.CREATOR);
      }
    }

    SafeParcelReader.ensureAtEnd(parcel, end);
    // A missing field is passed as null, and if an id repeats, the last occurrence wins.
    return new AuthenticationData(options, uri, bytes);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AuthenticationData[size];
  }
}
