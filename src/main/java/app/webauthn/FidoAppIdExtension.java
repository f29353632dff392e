/*
 * Wraps a non-null AppID string as safe-parcel field 2, keeps field 1 reserved, and compares and
 * hashes instances by that string. writeToParcel writes the string under id 2, and CREATOR
 * supplies the reading side.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

/** Extension carrying a FIDO AppID. */
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "FidoAppIdExtensionCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved(1)
public class FidoAppIdExtension extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2, getter = "getAppId")
  @androidx.annotation.NonNull private final String appId;

  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
  public FidoAppIdExtension(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) @androidx.annotation.NonNull String appId) {
    // A null AppID throws NullPointerException here, so equals can call appId.equals without a
    // null check.
    this.appId = Preconditions.checkNotNull(appId);
  }

  /**
   * Gets the AppID from the extension
   */
  @androidx.annotation.NonNull
  public String getAppId() {
    return appId;
  }

  @Override
  public boolean equals(@androidx.annotation.NonNull Object o) {
    if (!(o instanceof FidoAppIdExtension)) {
      return false;
    }
    // String equality is case-sensitive, so AppIDs that differ only in letter case are not equal.
    return ((FidoAppIdExtension) o).appId.equals(appId);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(appId);
  }

  @androidx.annotation.NonNull
  public static final Parcelable.Creator<FidoAppIdExtension> CREATOR =
          new StringResponseCreator();

  @Override
  public void writeToParcel(@androidx.annotation.NonNull Parcel dest, int flags) {
    int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(dest);
    // appId is never null after construction, so the writeNull flag never takes effect and field 2
    // is always present.
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(dest, 2, getAppId(), false);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
