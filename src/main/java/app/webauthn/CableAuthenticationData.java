/*
 * Immutable value object holding a version number and three byte arrays. Equality is defined by
 * array contents, and the parcel layout uses ids 1 to 4. The constructor rejects null arrays, and
 * CableAuthenticationDataCreator reads the same ids back and passes them into it.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Arrays;

@SafeParcelable.Class(creator = "CableAuthenticationDataCreator")
public final class CableAuthenticationData extends AbstractSafeParcelable {
   public static final Parcelable.Creator<CableAuthenticationData> CREATOR = new CableAuthenticationDataCreator();
   @SafeParcelable.Field(getter = "getVersion", id = 1) private final long version;
   @NonNull @SafeParcelable.Field(getter = "getClientEid", id = 2) private final byte[] clientEid;
   @NonNull @SafeParcelable.Field(getter = "getAuthenticatorEid", id = 3) private final byte[] authenticatorEid;
   @NonNull @SafeParcelable.Field(getter = "getSessionPreKey", id = 4) private final byte[] sessionPreKey;

   /**
    * Each array passes through Preconditions.checkNotNull, which throws NullPointerException on
    * null. The version has no check, so any long, including 0, is accepted.
    */
   @SafeParcelable.Constructor
   CableAuthenticationData(@SafeParcelable.Param(id = 1) long version, @NonNull @SafeParcelable.Param(id = 2) byte[] clientEid, @NonNull @SafeParcelable.Param(id = 3) byte[] authenticatorEid, @NonNull @SafeParcelable.Param(id = 4) byte[] sessionPreKey) {
      this.version = version;
      this.clientEid = Preconditions.checkNotNull(clientEid);
      this.authenticatorEid = Preconditions.checkNotNull(authenticatorEid);
      this.sessionPreKey = Preconditions.checkNotNull(sessionPreKey);
   }

   @Override
   public final boolean equals(Object o) {
      if (!(o instanceof CableAuthenticationData)) {
         return false;
      } else {
         CableAuthenticationData other = (CableAuthenticationData)o;
         // Arrays are compared by content, not by reference, so two instances built from distinct
         // but identical byte arrays are equal.
         return this.version == other.version && Arrays.equals(this.clientEid, other.clientEid) && Arrays.equals(this.authenticatorEid, other.authenticatorEid) && Arrays.equals(this.sessionPreKey, other.sessionPreKey);
      }
   }

   @Override
   public final int hashCode() {
      // Uses Arrays.hashCode for the arrays to match the content-based equals; hashing the array
      // references would let equal instances hash differently.
      return Objects.hashCode(this.version, Arrays.hashCode(this.clientEid), Arrays.hashCode(this.authenticatorEid), Arrays.hashCode(this.sessionPreKey));
   }

   @Override
   public final void writeToParcel(Parcel parcel, int i) {
      int a = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeLong(parcel, 1, this.version);
      // The constructor guarantees the three arrays are non-null, so ids 2 to 4 are always present
      // in the output.
      SafeParcelWriter.writeByteArray(parcel, 2, this.clientEid, false);
      SafeParcelWriter.writeByteArray(parcel, 3, this.authenticatorEid, false);
      SafeParcelWriter.writeByteArray(parcel, 4, this.sessionPreKey, false);
      SafeParcelWriter.finishObjectHeader(parcel, a);
   }
}
