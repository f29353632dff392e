/*
 * Rebuilds a ResidentKeyRequirement from a parcel by reading one string and looking it up with
 * fromString.
 */
package app.webauthn;

import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement;
import android.os.Parcel;
import android.os.Parcelable;

final class GenericStringCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      String name = parcel.readString();
      // A missing string is replaced by an empty one, so fromString never receives null.
      if (name == null) {
         name = "";
      }

      try {
         return ResidentKeyRequirement.fromString(name);
      } catch (ResidentKeyRequirement.UnsupportedResidentKeyRequirementException exception) {
         throw new RuntimeException(exception);
      }
   }

   @Override
   public final Object[] newArray(int i) {
      return new ResidentKeyRequirement[i];
   }
}
