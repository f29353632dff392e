package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import app.signin.parcel.ObjectUtils;
import app.signin.parcel.Preconditions;

/** Extension carrying a FIDO AppID. */
@safeparcel.ParcelSpec.Type(creator = "FidoAppIdExtensionCreator")
@safeparcel.ParcelSpec.ReservedIds(1)
public class FidoAppIdExtension extends safeparcel.ParcelableBase {
  /**
   * Id 1 is reserved by the class annotation, so the AppID sits at id 2. The creator must read it
   * there.
   */
  @safeparcel.ParcelSpec.Field(id = 2, getter = "getAppId")
  @annotation.NonNull private final String appId;

  @safeparcel.ParcelSpec.Constructor
  public FidoAppIdExtension(@safeparcel.ParcelSpec.Param(id = 2) @annotation.NonNull String appId) {
    // A null AppID is rejected here, so equals and hashCode can use appId without null checks.
    this.appId = Preconditions.checkNotNull(appId);
  }

  /**
   * Gets the AppID from the extension
   */
  @annotation.NonNull
  public String getAppId() {
    return appId;
  }

  @Override
  public boolean equals(@annotation.NonNull Object o) {
    if (!(o instanceof FidoAppIdExtension)) {
      return false;
    }
    return ((FidoAppIdExtension) o).appId.equals(appId);
  }

  @Override
  public int hashCode() {
    return ObjectUtils.hash(appId);
  }

  @annotation.NonNull
  public static final Parcelable.Creator<FidoAppIdExtension> CREATOR =
          new StringResponseCreator();

  @Override
  public void writeToParcel(@annotation.NonNull Parcel dest, int flags) {
    int start = safeparcel.ParcelWriter.beginObject(dest);
    safeparcel.ParcelWriter.writeString(dest, 2, getAppId(), false);
    safeparcel.ParcelWriter.endObject(dest, start);
  }
}
