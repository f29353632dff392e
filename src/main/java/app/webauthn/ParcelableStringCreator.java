/*
 * Rebuilds a PublicKeyCredentialType from a parcel by reading one string and passing it to
 * fromString.
 */
package app.webauthn;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType;
import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableStringCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      String name = parcel.readString();

      try {
         // The string is passed on as read, with no substitute for null. An unsupported value is
         // rethrown wrapped in an unchecked RuntimeException.
         return PublicKeyCredentialType.fromString(name);
      } catch (PublicKeyCredentialType.UnsupportedPublicKeyCredTypeException exception) {
         throw new RuntimeException(exception);
      }
   }

   @Override
   public final Object[] newArray(int i) {
      return new PublicKeyCredentialType[i];
   }
}
