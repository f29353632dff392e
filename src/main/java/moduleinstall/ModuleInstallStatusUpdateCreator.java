/*
 * Rebuilds a ModuleInstallStatusUpdate from fields 1 to 5, which are session id, state, the two
 * byte counts and the error code. The byte counts are read as nullable Long values, and the
 * constructor builds Progress only when both counts are present and the total is non-zero.
 */
package moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ModuleInstallStatusUpdateCreator implements Parcelable.Creator<ModuleInstallStatusUpdate> {

  @Override
  public final ModuleInstallStatusUpdate createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    // Null, not 0, marks a byte count as absent. For example, 512 bytes with a null total gives a
    // null Progress, and a total of 0 also gives a null Progress instead of reaching the non-zero
    // check in Progress.
    Long bytesDownloaded = null;
    Long totalBytesToDownload = null;
    int sessionId = 0;
    // When these fields are missing, the state falls back to 0, which is InstallState.UNKNOWN. The
    // error code falls back to 0, the same value as ModuleInstallStatusCodes.SUCCESS.
    int installState = 0;
    int errorCode = 0;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(readHeader)) {
        case 1:
          sessionId = SafeParcelReader.readInt(parcel, readHeader);
          break;
        case 2:
          installState = SafeParcelReader.readInt(parcel, readHeader);
          break;
        case 3:
          bytesDownloaded = SafeParcelReader.readLongObject(parcel, readHeader);
          break;
        case 4:
          totalBytesToDownload = SafeParcelReader.readLongObject(parcel, readHeader);
          break;
        case 5:
          errorCode = SafeParcelReader.readInt(parcel, readHeader);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readHeader);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new ModuleInstallStatusUpdate(sessionId, installState, bytesDownloaded,
        totalBytesToDownload, errorCode);
  }

  @Override
  public final ModuleInstallStatusUpdate[] newArray(int i) {
    return new ModuleInstallStatusUpdate[i];
  }
}
