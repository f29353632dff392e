/*
 * Carries up to four optional client extension outputs and converts them to and from a byte array
 * in the SafeParcelable format. toByteArray serializes through writeToParcel, and
 * deserializeFromBytes rebuilds an instance through CREATOR. The nested Builder can set only the
 * uvm entries and the credProps outputs.
 */
package app.webauthn;

import com.google.android.gms.fido.fido2.api.common.zzh;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;

@SafeParcelable.Class(creator = "AuthenticationExtensionsClientOutputsCreator")
public class AuthenticationExtensionsClientOutputs extends AbstractSafeParcelable {
   /**
    * deserializeFromBytes relies on this creator, so it must read ids 1 to 4 as writeToParcel
    * writes them.
    */
   @NonNull public static final Parcelable.Creator<AuthenticationExtensionsClientOutputs> CREATOR = new QuadValueCreator();
   @Nullable @SafeParcelable.Field(getter = "getUvmEntries", id = 1) private final UvmEntries uvmEntries;
   @Nullable @SafeParcelable.Field(getter = "getDevicePubKey", id = 2) private final DevicePublicKeyOutputsExtension devicePubKey;
   @Nullable @SafeParcelable.Field(getter = "getCredProps", id = 3) private final AuthenticationExtensionsCredPropsOutputs credProps;
   @Nullable @SafeParcelable.Field(getter = "getPrf", id = 4) private final zzh prf;

   /**
    * No id is reserved here, so field ids start at 1; all four values may be null and are stored
    * without checks.
    */
   @SafeParcelable.Constructor
   AuthenticationExtensionsClientOutputs(@Nullable @SafeParcelable.Param(id = 1) UvmEntries uvmEntries, @Nullable @SafeParcelable.Param(id = 2) DevicePublicKeyOutputsExtension devicePubKey, @Nullable @SafeParcelable.Param(id = 3) AuthenticationExtensionsCredPropsOutputs credProps, @Nullable @SafeParcelable.Param(id = 4) zzh prf) {
      this.uvmEntries = uvmEntries;
      this.devicePubKey = devicePubKey;
      this.credProps = credProps;
      this.prf = prf;
   }

   /**
    * Parses bytes in the layout that toByteArray writes and hands them to CREATOR to rebuild the
    * object.
    */
   @NonNull public static AuthenticationExtensionsClientOutputs deserializeFromBytes(@NonNull byte[] bytes) {
      return SafeParcelableSerializer.deserializeFromBytes(bytes, CREATOR);
   }

   @Nullable public AuthenticationExtensionsCredPropsOutputs getCredProps() {
      return this.credProps;
   }

   @Nullable public UvmEntries getUvmEntries() {
      return this.uvmEntries;
   }

   @NonNull public byte[] toByteArray() {
      return SafeParcelableSerializer.serializeToBytes(this);
   }

   /**
    * All four outputs are compared with Objects.equal, so two instances with only null fields are
    * equal; hashCode uses the same four fields to stay consistent.
    */
   @Override
   public boolean equals(@Nullable Object o) {
      if (!(o instanceof AuthenticationExtensionsClientOutputs)) {
         return false;
      } else {
         AuthenticationExtensionsClientOutputs other = (AuthenticationExtensionsClientOutputs)o;
         return Objects.equal(this.uvmEntries, other.uvmEntries) && Objects.equal(this.devicePubKey, other.devicePubKey) && Objects.equal(this.credProps, other.credProps) && Objects.equal(this.prf, other.prf);
      }
   }

   @Override
   public int hashCode() {
      return Objects.hashCode(this.uvmEntries, this.devicePubKey, this.credProps, this.prf);
   }

   @Override
   public void writeToParcel(@NonNull Parcel parcel, int i) {
      // Writes ids 1 to 4 in order. Null outputs are omitted because writeNull is false, so a
      // reader sees them as absent.
      int a = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeParcelable(parcel, 1, this.getUvmEntries(), i, false);
      SafeParcelWriter.writeParcelable(parcel, 2, this.devicePubKey, i, false);
      SafeParcelWriter.writeParcelable(parcel, 3, this.getCredProps(), i, false);
      SafeParcelWriter.writeParcelable(parcel, 4, this.prf, i, false);
      SafeParcelWriter.finishObjectHeader(parcel, a);
   }

   /**
    * Collects only uvmEntries and credProps; both start null and either may be left unset.
    */
   public static final class Builder {
      @Nullable private UvmEntries uvmEntries;
      @Nullable private AuthenticationExtensionsCredPropsOutputs credProps;

      @NonNull public AuthenticationExtensionsClientOutputs build() {
         // Slots 2 and 4 (devicePubKey and prf) are always passed as null, so a built instance
         // carries at most uvmEntries and credProps.
         return new AuthenticationExtensionsClientOutputs(this.uvmEntries, null, this.credProps, null);
      }

      @NonNull public AuthenticationExtensionsClientOutputs.Builder setCredProps(@Nullable AuthenticationExtensionsCredPropsOutputs credProps) {
         this.credProps = credProps;
         return this;
      }

      @NonNull public AuthenticationExtensionsClientOutputs.Builder setUvmEntries(@Nullable UvmEntries uvmEntries) {
         this.uvmEntries = uvmEntries;
         return this;
      }
   }
}
