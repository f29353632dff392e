/*
 * Rebuilds a TelemetryData from a safe-parcel stream, with an int at id 1 and a list of
 * MethodInvocation at id 2.
 */
package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResponseListCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Stays null if field 2 is absent, so the TelemetryData gets a null list rather than an empty
    // one.
    ArrayList<MethodInvocation> arrayList = null;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int intValue = 0;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 2:
          // Each list element is created through MethodInvocation.CREATOR.
          arrayList = SafeParcelReader.createTypedList(parcel, header, MethodInvocation.CREATOR);
          break;
        case 1:
          intValue = SafeParcelReader.readInt(parcel, header);
          break;
        default:
          // Unknown ids are skipped by their recorded size.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Throws if reading went past the object's recorded end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    TelemetryData telemetryData = new TelemetryData(intValue, arrayList);
    return telemetryData;
  }

  @Override
  public final Object[] newArray(int size) {
    return new TelemetryData[size];
  }
}
