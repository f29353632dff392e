package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import app.signin.parcel.ObjectUtils;
import app.signin.parcel.Preconditions;

/** Extension carrying a session ID. */
@safeparcel.ParcelSpec.Type(creator = "GoogleSessionIdExtensionCreator")
public final class SessionIdExtension extends safeparcel.ParcelableBase {
  @safeparcel.ParcelSpec.Field(id = 1, getter = "getSessionId")
  @annotation.NonNull
  private final long sessionId;

  /**
   * The value arrives under field id 1, matching writeToParcel and SessionIdExtensionCreator.
   */
  @safeparcel.ParcelSpec.Constructor
  public SessionIdExtension(@safeparcel.ParcelSpec.Param(id = 1) @annotation.NonNull long sessionId) {
    this.sessionId = Preconditions.checkNotNull(sessionId);
  }

  public static final Parcelable.Creator<SessionIdExtension> CREATOR =
          new SessionIdExtensionCreator();

  @Override
  public final boolean equals(@annotation.Nullable Object obj) {
    if (!(obj instanceof SessionIdExtension)) {
      return false;
    }
    // Equality and hash depend on sessionId alone.
    return sessionId == ((SessionIdExtension) obj).sessionId;
  }

  @Override
  public final int hashCode() {
    return ObjectUtils.hash(sessionId);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Field 1 is written between beginObject and endObject. This records the object's extent, so
    // readers can find its end and skip fields they do not know.
    int start = safeparcel.ParcelWriter.beginObject(dest);
    safeparcel.ParcelWriter.writeLong(dest, 1, sessionId);
    safeparcel.ParcelWriter.endObject(dest, start);
  }
}
