/*
 * Wraps a non-null tunnel server ID string as safe-parcel field 1, compares it with String.equals
 * and hashes it by that string; writeToParcel writes it and TunnelServerIdExtensionCreator reads
 * it back.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

/** Extension carrying a tunnel server ID. */
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "GoogleTunnelServerIdExtensionCreator")
public final class TunnelServerIdExtension extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 1, getter = "getTunnelServerId")
  @androidx.annotation.NonNull
  private final String tunnelServerId;

  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
  public TunnelServerIdExtension(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) @androidx.annotation.NonNull String tunnelServerId) {
    // A null ID throws NullPointerException here, which also makes the creator fail on a parcel
    // without field 1.
    this.tunnelServerId = Preconditions.checkNotNull(tunnelServerId);
  }

  public static final Parcelable.Creator<TunnelServerIdExtension> CREATOR =
          new TunnelServerIdExtensionCreator();

  @Override
  public final boolean equals(@androidx.annotation.Nullable Object obj) {
    if (!(obj instanceof TunnelServerIdExtension)) {
      return false;
    }
    // tunnelServerId cannot be null after construction, so equals needs no null guard; matching is
    // exact and case-sensitive.
    return tunnelServerId.equals(((TunnelServerIdExtension) obj).tunnelServerId);
  }

  @Override
  public final int hashCode() {
    return Objects.hashCode(tunnelServerId);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(dest);
    // The ID is never null, so writeNull false never drops field 1 and every written parcel
    // carries it.
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(dest, 1, tunnelServerId, false);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
