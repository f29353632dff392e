package app.signin.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.availability.Feature;
import app.safeparcel.ParcelReader;

public final class ConnectionInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    Bundle bundle = null;
    // Absent fields give a null bundle and feature array, flags 0 and no telemetry configuration.
    // Unlike GetServiceRequest, nothing is replaced with empty values.
    int end = ParcelReader.readHeader(parcel);
    Feature[] features = null;
    ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
    int flags = 0;
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readFieldHeader(parcel);
      switch (ParcelReader.getFieldId(header)) {
        case 4:
          connectionTelemetryConfiguration = ParcelReader.readParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
          break;
        case 3:
          flags = ParcelReader.readInt(parcel, header);
          break;
        case 2:
          features = ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
          break;
        case 1:
          bundle = ParcelReader.readBundle(parcel, header);
          break;
        default:
          ParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    ParcelReader.validateHeaderEnd(parcel, end);
    ConnectionInfo connectionInfo = new ConnectionInfo(bundle, features, flags, connectionTelemetryConfiguration);
    return connectionInfo;
  }

  @Override
  public final Object[] newArray(int size) {
    return new ConnectionInfo[size];
  }
}
