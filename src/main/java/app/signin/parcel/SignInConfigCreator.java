/*
 * Rebuilds a ConnectionTelemetryConfiguration from a safe-parcel stream. It reads a
 * RootTelemetryConfiguration at id 1, booleans at ids 2 and 3, an int array at id 4, an int at id
 * 5 and an int array at id 6. The values go to the constructor in id order.
 */
package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInConfigCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Defaults used when a field is absent: null arrays and configuration, false flags, 0 for the
    // int.
    int[] secondIntArray = null;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int intValue = 0;
    com.google.android.gms.common.internal.RootTelemetryConfiguration configItem = null;
    boolean firstFlag = false;
    boolean secondFlag = false;
    int[] firstIntArray = null;
    // Reads field headers until the recorded end; fields may arrive in any order.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 6:
          secondIntArray = SafeParcelReader.createIntArray(parcel, header);
          break;
        case 5:
          intValue = SafeParcelReader.readInt(parcel, header);
          break;
        case 4:
          firstIntArray = SafeParcelReader.createIntArray(parcel, header);
          break;
        case 3:
          secondFlag = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 2:
          firstFlag = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 1:
          // The nested object is read with RootTelemetryConfiguration.CREATOR, which handles its
          // own header.
          configItem = SafeParcelReader.createParcelable(parcel, header, com.google.android.gms.common.internal.RootTelemetryConfiguration.CREATOR);
          break;
        default:
          // Unknown ids are skipped by their recorded size.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Throws if reading went past the recorded end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Arguments follow ids 1 to 6, so id 4 (firstIntArray) comes before id 5 (intValue) and id 6
    // (secondIntArray) comes last.
    ConnectionTelemetryConfiguration connectionTelemetryConfiguration = new ConnectionTelemetryConfiguration(configItem, firstFlag, secondFlag, firstIntArray, intValue, secondIntArray);
    return connectionTelemetryConfiguration;
  }

  @Override
  public final Object[] newArray(int size) {
    return new ConnectionTelemetryConfiguration[size];
  }
}
