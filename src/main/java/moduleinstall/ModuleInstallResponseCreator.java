/*
 * Rebuilds a ModuleInstallResponse from the session id in field 1 and the unregister flag in field
 * 2. If field 1 is absent, the session id stays 0 and hasNoSessionId returns true.
 */
package moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ModuleInstallResponseCreator implements Parcelable.Creator<ModuleInstallResponse> {

  @Override
  public final ModuleInstallResponse createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    int sessionId = 0;
    // This false matches the defaultValue "false" declared on the field. A parcel that omits field
    // 2 therefore reads back as not asking to unregister the listener.
    boolean shouldUnregisterListener = false;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(readHeader)) {
        case 1:
          sessionId = SafeParcelReader.readInt(parcel, readHeader);
          break;
        case 2:
          shouldUnregisterListener = SafeParcelReader.readBoolean(parcel, readHeader);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readHeader);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new ModuleInstallResponse(sessionId, shouldUnregisterListener);
  }

  @Override
  public final ModuleInstallResponse[] newArray(int i) {
    return new ModuleInstallResponse[i];
  }
}
