package moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Response to {@link ModuleInstallClient#installModules(ModuleInstallRequest)}.
 */
@SafeParcelable.Class(creator = "ModuleInstallResponseCreator")
public class ModuleInstallResponse extends AbstractSafeParcelable {

  @NonNull
  public static final Parcelable.Creator<ModuleInstallResponse> CREATOR = new ModuleInstallResponseCreator();

  @SafeParcelable.Field(getter = "getSessionId", id = 1)
  private final int sessionId;

  /**
   * Parcels without field 2 read back as false, which the creator's default matches.
   */
  @SafeParcelable.Field(defaultValue = "false", getter = "getShouldUnregisterListener", id = 2)
  private final boolean shouldUnregisterListener;

  /**
   * Constructs a ModuleInstallResponse for the given session id that does not ask to unregister
   * the listener.
   */
  @KeepForSdk
  public ModuleInstallResponse(int sessionId) {
    this(sessionId, false);
  }

  /** Checks whether a module installation has no associated session id. */
  public boolean hasNoSessionId() {
    // 0 is the no-session value, which is also what the creator uses when field 1 is absent.
    return sessionId == 0;
  }

  /**
   * The session identifier associated with this installation request, or 0 when there is none.
   */
  public int getSessionId() {
    return sessionId;
  }

  /** Whether the listener should be unregistered. */
  public final boolean getShouldUnregisterListener() {
    return shouldUnregisterListener;
  }

  /**
   * Used by the creator; parameter order follows field ids 1 and 2.
   */
  @SafeParcelable.Constructor
  public ModuleInstallResponse(
      @SafeParcelable.Param(id = 1) int sessionId, @SafeParcelable.Param(id = 2) boolean shouldUnregisterListener) {
    this.sessionId = sessionId;
    this.shouldUnregisterListener = shouldUnregisterListener;
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    // Field ids here must match the cases in ModuleInstallResponseCreator.
    int dataPosition = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, getSessionId());
    SafeParcelWriter.writeBoolean(dest, 2, getShouldUnregisterListener());
    SafeParcelWriter.finishObjectHeader(dest, dataPosition);
  }
}
