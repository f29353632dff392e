/*
 * Holds a long session ID as safe-parcel field 1, compares it by value and hashes it through its
 * boxed form; writeToParcel writes it and SessionIdExtensionCreator reads it back.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

/** Extension carrying a session ID. */
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "GoogleSessionIdExtensionCreator")
public final class SessionIdExtension extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 1, getter = "getSessionId")
  @androidx.annotation.NonNull
  private final long sessionId;

  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
  public SessionIdExtension(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) @androidx.annotation.NonNull long sessionId) {
    // Any long value is accepted, including 0 and negatives; boxing for checkNotNull always yields
    // a non-null object.
    this.sessionId = Preconditions.checkNotNull(sessionId);
  }

  public static final Parcelable.Creator<SessionIdExtension> CREATOR =
          new SessionIdExtensionCreator();

  @Override
  public final boolean equals(@androidx.annotation.Nullable Object obj) {
    if (!(obj instanceof SessionIdExtension)) {
      return false;
    }
    // Equality depends on the ID alone, so SessionIdExtension(5) equals any other
    // SessionIdExtension(5).
    return sessionId == ((SessionIdExtension) obj).sessionId;
  }

  @Override
  public final int hashCode() {
    return Objects.hashCode(sessionId);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(dest);
    // writeLong always writes the field, so a SessionIdExtension read back through
    // SessionIdExtensionCreator keeps its ID, 0 included.
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeLong(dest, 1, sessionId);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
