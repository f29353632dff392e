/*
 * Carries an optional PendingIntent across a parcel. writeToParcel emits it as field 1 inside a
 * SafeParcel object header, and CREATOR reads the same id back, so writer and creator must keep
 * that id in step.
 */
package moduleinstall;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Response returned from {@link ModuleInstallClient#getInstallModulesIntent}.
 */
@SafeParcelable.Class(creator = "ModuleInstallIntentResponseCreator")
public class ModuleInstallIntentResponse extends AbstractSafeParcelable {

  @NonNull
  public static final Parcelable.Creator<ModuleInstallIntentResponse> CREATOR =
      new ModuleInstallIntentResponseCreator();

  @SafeParcelable.Field(getter = "getPendingIntent", id = 1)
  @Nullable
  private final PendingIntent pendingIntent;

  @KeepForSdk
  @SafeParcelable.Constructor
  public ModuleInstallIntentResponse(@Nullable @SafeParcelable.Param(id = 1) PendingIntent pendingIntent) {
    this.pendingIntent = pendingIntent;
  }

  /** The PendingIntent held by this response, if any. */
  @Nullable
  public PendingIntent getPendingIntent() {
    return pendingIntent;
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    // The returned position is where finishObjectHeader patches in the object's length once the
    // fields are written; the reader uses that length to find where this object ends.
    int dataPosition = SafeParcelWriter.beginObjectHeader(dest);
    // With the last argument false, a null pendingIntent is not written at all. The creator then
    // keeps its own null default, so getPendingIntent still returns null after the round trip.
    SafeParcelWriter.writeParcelable(dest, 1, getPendingIntent(), flags, false);
    SafeParcelWriter.finishObjectHeader(dest, dataPosition);
  }
}
