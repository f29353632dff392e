/*
 * Rebuilds CableAuthenticationData from a parcel by walking the field headers that its
 * writeToParcel produces.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CableAuthenticationDataCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Returns the position where this object ends; the loop reads headers until it reaches that
      // position.
      int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
      // Defaults for missing fields: a missing version becomes 0, while a missing array stays null
      // and makes the constructor throw NullPointerException.
      long version = 0L;
      byte[] clientEid = null;
      byte[] authenticatorEid = null;
      byte[] sessionPreKey = null;

      while(parcel.dataPosition() < objectEnd) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 1:
            version = SafeParcelReader.readLong(parcel, header);
            break;
         case 2:
            clientEid = SafeParcelReader.createByteArray(parcel, header);
            break;
         case 3:
            authenticatorEid = SafeParcelReader.createByteArray(parcel, header);
            break;
         case 4:
            sessionPreKey = SafeParcelReader.createByteArray(parcel, header);
            break;
         default:
            // Unknown ids are skipped using the size in their header, so a parcel with extra
            // fields still parses.
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, objectEnd);
      return new CableAuthenticationData(version, clientEid, authenticatorEid, sessionPreKey);
   }

   @Override
   public final Object[] newArray(int i) {
      return new CableAuthenticationData[i];
   }
}
