package moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Response to {@link ModuleInstallClient#areModulesAvailable}.
 */
@SafeParcelable.Class(creator = "ModuleAvailabilityResponseCreator")
public class ModuleAvailabilityResponse extends AbstractSafeParcelable {

  /**
   * Rebuilds instances from a parcel; its field ids must match the ones used in writeToParcel.
   */
  @NonNull
  public static final Parcelable.Creator<ModuleAvailabilityResponse> CREATOR =
      new ModuleAvailabilityResponseCreator();

  /** Module availability status annotation. */
  @Retention(RetentionPolicy.CLASS)
  public @interface AvailabilityStatus {
    /** Module availability is unknown. */
    int UNKNOWN = 0;

    /** All of the modules requested for availability are installed. */
    int AVAILABLE = 1;

    /** At least one of the modules requested for availability is not installed. */
    int UNAVAILABLE = 2;
  }

  /**
   * Field ids 1 and 2 are the parcel format; renumbering them stops existing parcels from reading
   * back.
   */
  @SafeParcelable.Field(getter = "areModulesAvailable", id = 1)
  private final boolean modulesAvailable;

  @SafeParcelable.Field(getter = "getAvailabilityStatus", id = 2)
  private final int availabilityStatus;

  @KeepForSdk
  @SafeParcelable.Constructor
  public ModuleAvailabilityResponse(
      @SafeParcelable.Param(id = 1) boolean modulesAvailable, @SafeParcelable.Param(id = 2) int availabilityStatus) {
    // Both values are stored as given; nothing checks that the boolean agrees with the status.
    this.modulesAvailable = modulesAvailable;
    this.availabilityStatus = availabilityStatus;
  }

  /** Checks whether all modules requested for availability are installed. */
  public boolean areModulesAvailable() {
    return modulesAvailable;
  }

  /** Returns the availability status, one of the {@link AvailabilityStatus} constants. */
  @AvailabilityStatus
  public int getAvailabilityStatus() {
    return availabilityStatus;
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    // Fields go between the header calls so the reader knows the object's end, can skip unknown
    // ids and check it stopped exactly there.
    int dataPosition = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeBoolean(dest, 1, areModulesAvailable());
    SafeParcelWriter.writeInt(dest, 2, getAvailabilityStatus());
    SafeParcelWriter.finishObjectHeader(dest, dataPosition);
  }
}
