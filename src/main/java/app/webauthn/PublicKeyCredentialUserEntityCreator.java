/*
 * Reads PublicKeyCredentialUserEntity back from a parcel, collecting ids 2 to 5 and passing them
 * to the public constructor.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PublicKeyCredentialUserEntityCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
      // All four values start null. A missing icon stays null, but a missing id, name or display
      // name makes the constructor throw NullPointerException.
      byte[] userId = null;
      String name = null;
      String icon = null;
      String displayName = null;

      while(parcel.dataPosition() < objectEnd) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 2:
            userId = SafeParcelReader.createByteArray(parcel, header);
            break;
         case 3:
            name = SafeParcelReader.createString(parcel, header);
            break;
         case 4:
            icon = SafeParcelReader.createString(parcel, header);
            break;
         case 5:
            displayName = SafeParcelReader.createString(parcel, header);
            break;
         default:
            // Any other id, including the reserved id 1, is skipped using its header size.
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Checks that reading stopped exactly at the end position from validateObjectHeader before
      // the object is built.
      SafeParcelReader.ensureAtEnd(parcel, objectEnd);
      return new PublicKeyCredentialUserEntity(userId, name, icon, displayName);
   }

   @Override
   public final Object[] newArray(int i) {
      return new PublicKeyCredentialUserEntity[i];
   }
}
