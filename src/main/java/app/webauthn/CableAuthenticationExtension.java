/*
 * Wraps a non-null list of cable authentication entries as a SafeParcelable with one typed-list
 * field. Equality and hashing treat the list as a set and ignore order and repeats, while the
 * parcel keeps the list's order.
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

import java.util.HashSet;
import java.util.List;

@SafeParcelable.Class(creator = "CableAuthenticationExtensionCreator")
public final class CableAuthenticationExtension extends AbstractSafeParcelable {
   public static final Parcelable.Creator<CableAuthenticationExtension> CREATOR = new CableAuthenticationExtensionCreator();
   @NonNull @SafeParcelable.Field(getter = "getCableAuthentication", id = 1) private final List cableAuthentication;

   @SafeParcelable.Constructor
   public CableAuthenticationExtension(@NonNull @SafeParcelable.Param(id = 1) List cableAuthentication) {
      // A null list throws NullPointerException here; an empty list is accepted.
      this.cableAuthentication = Preconditions.checkNotNull(cableAuthentication);
   }

   @Override
   public final boolean equals(Object o) {
      if (!(o instanceof CableAuthenticationExtension)) {
         return false;
      } else {
         CableAuthenticationExtension other = (CableAuthenticationExtension)o;
         // Mutual containsAll makes equality ignore order and duplicates: [A, A, B] equals [B, A].
         return this.cableAuthentication.containsAll(other.cableAuthentication) && other.cableAuthentication.containsAll(this.cableAuthentication);
      }
   }

   @Override
   public final int hashCode() {
      // Hashing a HashSet copy matches that set-based equality, so the two lists above also share
      // a hash code.
      return Objects.hashCode(new HashSet<>(this.cableAuthentication));
   }

   @Override
   public final void writeToParcel(Parcel parcel, int i) {
      int a = SafeParcelWriter.beginObjectHeader(parcel);
      // Elements are written in list order, so two equal instances can still produce different
      // bytes.
      SafeParcelWriter.writeTypedList(parcel, 1, this.cableAuthentication, false);
      SafeParcelWriter.finishObjectHeader(parcel, a);
   }
}
