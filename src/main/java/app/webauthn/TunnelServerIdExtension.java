package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import app.signin.parcel.ObjectUtils;
import app.signin.parcel.Preconditions;

/** Extension carrying a tunnel server ID. */
@safeparcel.ParcelSpec.Type(creator = "GoogleTunnelServerIdExtensionCreator")
public final class TunnelServerIdExtension extends safeparcel.ParcelableBase {
  @safeparcel.ParcelSpec.Field(id = 1, getter = "getTunnelServerId")
  @annotation.NonNull
  private final String tunnelServerId;

  @safeparcel.ParcelSpec.Constructor
  public TunnelServerIdExtension(@safeparcel.ParcelSpec.Param(id = 1) @annotation.NonNull String tunnelServerId) {
    // A null id is rejected, so equals can call tunnelServerId.equals directly.
    this.tunnelServerId = Preconditions.checkNotNull(tunnelServerId);
  }

  public static final Parcelable.Creator<TunnelServerIdExtension> CREATOR =
          new TunnelServerIdExtensionCreator();

  @Override
  public final boolean equals(@annotation.Nullable Object obj) {
    if (!(obj instanceof TunnelServerIdExtension)) {
      return false;
    }
    // Plain String equality, so the comparison is case-sensitive.
    return tunnelServerId.equals(((TunnelServerIdExtension) obj).tunnelServerId);
  }

  @Override
  public final int hashCode() {
    return ObjectUtils.hash(tunnelServerId);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The id is written as field 1, the only field TunnelServerIdExtensionCreator reads.
    int start = safeparcel.ParcelWriter.beginObject(dest);
    safeparcel.ParcelWriter.writeString(dest, 1, tunnelServerId, false);
    safeparcel.ParcelWriter.endObject(dest, start);
  }
}
