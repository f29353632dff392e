/*
 * Rebuilds a ModuleInstallIntentResponse by reading field 1 through PendingIntent.CREATOR and
 * skipping every other id. A parcel without field 1 yields a response whose PendingIntent is null.
 */
package moduleinstall;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ModuleInstallIntentResponseCreator implements Parcelable.Creator<ModuleInstallIntentResponse> {

  @Override
  public final ModuleInstallIntentResponse createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    PendingIntent pendingIntent = null;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(readHeader)) {
        case 1:
          pendingIntent = SafeParcelReader.createParcelable(parcel, readHeader, PendingIntent.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readHeader);
          break;
      }
    }
    // Checks that reading stopped exactly at the end offset taken from the header. A mismatch
    // raises an exception instead of returning a response.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new ModuleInstallIntentResponse(pendingIntent);
  }

  @Override
  public final ModuleInstallIntentResponse[] newArray(int i) {
    return new ModuleInstallIntentResponse[i];
  }
}
