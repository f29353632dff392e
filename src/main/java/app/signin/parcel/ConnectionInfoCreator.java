/*
 * Rebuilds a ConnectionInfo from a safe-parcel stream. It reads tagged fields until the object's
 * recorded end, keeps each known value by its id and passes them to the constructor in id order.
 */
package app.signin.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    Bundle bundle = null;
    // Reads the object header and returns the end position of this object's data, which bounds the
    // loop below.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    Feature[] features = null;
    ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
    int flags = 0;
    // Fields may come in any order; each header gives the id and size of the next value.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 4:
          connectionTelemetryConfiguration = SafeParcelReader.createParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
          break;
        case 3:
          flags = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
          break;
        case 1:
          bundle = SafeParcelReader.createBundle(parcel, header);
          break;
        default:
          // Unknown ids are skipped by their recorded size, so a parcel with extra fields still
          // parses.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Throws if reading went past the recorded end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Fields absent from the parcel stay null, or zero for flags.
    ConnectionInfo connectionInfo = new ConnectionInfo(bundle, features, flags, connectionTelemetryConfiguration);
    return connectionInfo;
  }

  @Override
  public final Object[] newArray(int size) {
    return new ConnectionInfo[size];
  }
}
