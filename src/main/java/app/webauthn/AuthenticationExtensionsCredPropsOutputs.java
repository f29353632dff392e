/*
 * Wraps one boolean flag as a SafeParcelable with field id 1. Equality, hashing and parceling all
 * depend on that flag alone, so the class has exactly two distinct values.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "AuthenticationExtensionsCredPropsOutputsCreator")
public class AuthenticationExtensionsCredPropsOutputs extends AbstractSafeParcelable {
   @NonNull public static final Parcelable.Creator<AuthenticationExtensionsCredPropsOutputs> CREATOR = new BooleanFlagCreator();
   @SafeParcelable.Field(getter = "getIsDiscoverableCredential", id = 1) private final boolean isDiscoverableCredential;

   @SafeParcelable.Constructor
   public AuthenticationExtensionsCredPropsOutputs(@SafeParcelable.Param(id = 1) boolean isDiscoverableCredential) {
      this.isDiscoverableCredential = isDiscoverableCredential;
   }

   public boolean getIsDiscoverableCredential() {
      return this.isDiscoverableCredential;
   }

   @Override
   public boolean equals(@Nullable Object o) {
      if (!(o instanceof AuthenticationExtensionsCredPropsOutputs)) {
         return false;
      } else {
         AuthenticationExtensionsCredPropsOutputs other = (AuthenticationExtensionsCredPropsOutputs)o;
         // Equal exactly when both flags match; an object of another type, or null, gives false.
         return this.isDiscoverableCredential == other.isDiscoverableCredential;
      }
   }

   @Override
   public int hashCode() {
      // Objects.hashCode boxes the flag into a one-element array, so true and false hash to two
      // fixed, distinct values, consistent with equals.
      return Objects.hashCode(this.isDiscoverableCredential);
   }

   @Override
   public void writeToParcel(@NonNull Parcel parcel, int i) {
      int a = SafeParcelWriter.beginObjectHeader(parcel);
      // A primitive boolean has no null case, so id 1 is always written.
      SafeParcelWriter.writeBoolean(parcel, 1, this.getIsDiscoverableCredential());
      SafeParcelWriter.finishObjectHeader(parcel, a);
   }
}
