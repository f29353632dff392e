/*
 * Rebuilds a ModuleAvailabilityResponse from a parcel written by its writeToParcel, matching
 * fields by id rather than by position. Any field missing from the parcel keeps its default of
 * false or 0, and 0 is AvailabilityStatus.UNKNOWN.
 */
package moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ModuleAvailabilityResponseCreator implements Parcelable.Creator<ModuleAvailabilityResponse> {

  @Override
  public final ModuleAvailabilityResponse createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    boolean areModulesAvailable = false;
    int availabilityStatus = 0;
    // The loop runs up to the end offset that validateObjectHeader returned. Each pass reads one
    // field header and dispatches on its id, and unknown ids are skipped so that extra fields
    // still parse.
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(readHeader)) {
        case 1:
          areModulesAvailable = SafeParcelReader.readBoolean(parcel, readHeader);
          break;
        case 2:
          availabilityStatus = SafeParcelReader.readInt(parcel, readHeader);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readHeader);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new ModuleAvailabilityResponse(areModulesAvailable, availabilityStatus);
  }

  @Override
  public final ModuleAvailabilityResponse[] newArray(int i) {
    return new ModuleAvailabilityResponse[i];
  }
}
