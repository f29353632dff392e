/*
 * Reads request options from a safe parcel by switching on each field id from 2 to 10, mirroring
 * writeToParcel in PublicKeyCredentialRequestOptions. Fields never seen stay null, and the
 * constructor decides what to do with them: a missing challenge or rpId fails its checks, while
 * the other fields are optional.
 */
package app.webauthn;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PublicKeyCredentialRequestOptionsCreator implements Parcelable.Creator {
  public PublicKeyCredentialRequestOptionsCreator() {
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    byte[] challenge = null;
    Double timeoutSeconds = null;
    String rpId = null;
    ArrayList allowList = null;
    Integer requestId = null;
    TokenBinding tokenBinding = null;
    // Kept as a string here, and the constructor parses it into a UserVerificationRequirement.
    String userVerification = null;
    AuthenticationExtensions authenticationExtensions = null;
    Long longRequestId = null;

    while(parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 2:
          challenge = SafeParcelReader.createByteArray(parcel, header);
          break;
        case 3:
          timeoutSeconds = SafeParcelReader.readDoubleObject(parcel, header);
          break;
        case 4:
          rpId = SafeParcelReader.createString(parcel, header);
          break;
        case 5:
          // Each list element is read with the library descriptor's CREATOR.
          allowList = SafeParcelReader.createTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
          break;
        case 6:
          requestId = SafeParcelReader.readIntegerObject(parcel, header);
          break;
        case 7:
          tokenBinding = SafeParcelReader.createParcelable(parcel, header, TokenBinding.CREATOR);
          break;
        case 8:
          userVerification = SafeParcelReader.createString(parcel, header);
          break;
        case 9:
          authenticationExtensions = SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensions.CREATOR);
          break;
        case 10:
          // Read as a Long object, so it stays null when id 10 is absent.
          longRequestId = SafeParcelReader.readLongObject(parcel, header);
          break;
        default:
          // Any other id, including reserved id 1, is skipped by the size in its header.
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }

    // Throws unless the position sits exactly at end, which catches a field whose size overran the
    // object.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new PublicKeyCredentialRequestOptions(challenge, timeoutSeconds, rpId, allowList, requestId, tokenBinding, userVerification, authenticationExtensions, longRequestId);
  }

  @Override
  public final Object[] newArray(int size) {
    return new PublicKeyCredentialRequestOptions[size];
  }
}
