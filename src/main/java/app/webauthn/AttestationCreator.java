/*
 * Reads one safe-parcel object and turns it into browser creation options through the library
 * builder. The loop walks field headers until it reaches the end offset taken from the object
 * header. For each known id it keeps the last value seen, and it skips any other id. After the
 * loop, ensureAtEnd checks the position before the builder runs, so a malformed object fails
 * before anything is built.
 */
package app.webauthn;

import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Builds BrowserPublicKeyCredentialCreationOptions from creation options in id 2, a Uri in id 3 and raw bytes in id 4. Each
 * nested object is read with its own CREATOR.
 */
public final class AttestationCreator implements Parcelable.Creator {
  public AttestationCreator() {
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // validateObjectHeader returns the absolute offset where this object's payload ends, and every
    // read in the loop must stay below it.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    PublicKeyCredentialCreationOptions options = null;
    Uri uri = null;
    byte[] bytes = null;

    while(parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId != 2) {
        if (fieldId != 3) {
          if (fieldId != 4) {
            // An unrecognised id is skipped by the size stored in its header, so extra fields do
            // not throw the loop off.
            SafeParcelReader.skipUnknownField(parcel, header);
          } else {
            bytes = SafeParcelReader.createByteArray(parcel, header);
          }
        } else {
          uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
        }
      } else {
        options = SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialCreationOptions.CREATOR);
      }
    }

    // Throws if the position is not exactly at end, for example when a field's declared size
    // overran the object.
    SafeParcelReader.ensureAtEnd(parcel, end);
    // A field that never appeared reaches the builder as null, and it is build() that decides
    // whether that is accepted.
    return new BrowserPublicKeyCredentialCreationOptions.Builder().setPublicKeyCredentialCreationOptions(options)
        .setOrigin(uri).setClientDataHash(bytes).build();
  }

  @Override
  public final Object[] newArray(int size) {
    return new BrowserPublicKeyCredentialCreationOptions[size];
  }
}
