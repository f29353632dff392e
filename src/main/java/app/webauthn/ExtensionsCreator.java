/*
 * Reads an AuthenticationExtensions object from a safe-parcel whose fields 2 through 11 each hold
 * one nested extension parcelable. Each field is decoded with the CREATOR of the type stored at
 * that position. The ten results go to the constructor in id order, and missing ones are left
 * null. Any other id, including 1, is skipped.
 */
package app.webauthn;

import com.google.android.gms.fido.fido2.api.common.zzu;
import com.google.android.gms.fido.fido2.api.common.zzak;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import android.os.Parcel;
import android.os.Parcelable;

public final class ExtensionsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    // Every slot starts null, so a parcel that carries only some extensions yields an object with
    // the rest null; a repeated id keeps its last value.
    FidoAppIdExtension appIdExtension = null;
    CableAuthenticationExtension txAuthSimple = null;
    UserVerificationMethodExtension txAuthGeneric = null;
    MultiAssertionExtension multiAssertion = null;
    SessionIdExtension sessionId = null;
    SilentVerificationExtension silentVerification = null;
    zzu devicePublicKeyExtension = null;
    TunnelServerIdExtension tunnelServerIdExtension = null;
    ThirdPartyPaymentExtension thirdPartyPaymentExtension = null;
    zzak prfExtension = null;
    while (parcel.dataPosition() < end) {
      int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
      switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
        // Each case hands the nested bytes to the CREATOR of its declared type, which reads its
        // own object header; if any nested read throws, the whole read ends.
        case 2:
          appIdExtension = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, FidoAppIdExtension.CREATOR);
          break;
        case 3:
          txAuthSimple =
              com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, CableAuthenticationExtension.CREATOR);
          break;
        case 4:
          txAuthGeneric =
              com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, UserVerificationMethodExtension.CREATOR);
          break;
        case 5:
          multiAssertion = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, MultiAssertionExtension.CREATOR);
          break;
        case 6:
          // Field 6 is read by SessionIdExtensionCreator, so a nested session parcel that lacks
          // its id field yields a SessionIdExtension with id 0.
          sessionId = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, SessionIdExtension.CREATOR);
          break;
        case 7:
          silentVerification =
              com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, SilentVerificationExtension.CREATOR);
          break;
        case 8:
          devicePublicKeyExtension =
              com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, zzu.CREATOR);
          break;
        case 9:
          // TunnelServerIdExtensionCreator cannot build from a nested parcel with no id string,
          // because the constructor requires a non-null value, and that exception ends this whole
          // read.
          tunnelServerIdExtension =
              com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, TunnelServerIdExtension.CREATOR);
          break;
        case 10:
          thirdPartyPaymentExtension =
              com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, ThirdPartyPaymentExtension.CREATOR);
          break;
        case 11:
          prfExtension = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, zzak.CREATOR);
          break;
        default:
          com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
    // The ten values are passed in field-id order, 2 to 11, so the constructor's parameters must
    // take them in that same order.
    return new AuthenticationExtensions(
        appIdExtension,
        txAuthSimple,
        txAuthGeneric,
        multiAssertion,
        sessionId,
        silentVerification,
        devicePublicKeyExtension,
        tunnelServerIdExtension,
        thirdPartyPaymentExtension,
        prfExtension);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AuthenticationExtensions[size];
  }
}
