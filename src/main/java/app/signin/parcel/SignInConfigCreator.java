package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelReader;

/**
 * Builds ConnectionTelemetryConfiguration. Constructor arguments follow field ids 1 to 6 in order.
 */
public final class SignInConfigCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Absent fields stay null, 0 or false, so both int arrays may be null.
    int[] secondIntArray = null;
    int end = ParcelReader.readHeader(parcel);
    int intValue = 0;
    ConfigItem configItem = null;
    boolean firstFlag = false;
    boolean secondFlag = false;
    int[] firstIntArray = null;
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readFieldHeader(parcel);
      switch (ParcelReader.getFieldId(header)) {
        case 6:
          secondIntArray = ParcelReader.readIntArray(parcel, header);
          break;
        case 5:
          intValue = ParcelReader.readInt(parcel, header);
          break;
        case 4:
          firstIntArray = ParcelReader.readIntArray(parcel, header);
          break;
        case 3:
          secondFlag = ParcelReader.readBoolean(parcel, header);
          break;
        case 2:
          firstFlag = ParcelReader.readBoolean(parcel, header);
          break;
        case 1:
          configItem = ParcelReader.readParcelable(parcel, header, ConfigItem.CREATOR);
          break;
        default:
          ParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    ParcelReader.validateHeaderEnd(parcel, end);
    ConnectionTelemetryConfiguration connectionTelemetryConfiguration = new ConnectionTelemetryConfiguration(configItem, firstFlag, secondFlag, firstIntArray, intValue, secondIntArray);
    return connectionTelemetryConfiguration;
  }

  @Override
  public final Object[] newArray(int size) {
    return new ConnectionTelemetryConfiguration[size];
  }
}
