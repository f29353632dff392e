package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.safeparcel.ParcelReader;

/**
 * Builds TelemetryData from id 1 (int) and id 2 (typed list of MethodInvocation). A missing list
 * stays null, not empty.
 */
public final class ResponseListCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    ArrayList<MethodInvocation> arrayList = null;
    int end = ParcelReader.readHeader(parcel);
    int intValue = 0;
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readFieldHeader(parcel);
      switch (ParcelReader.getFieldId(header)) {
        case 2:
          arrayList = ParcelReader.readTypedList(parcel, header, MethodInvocation.CREATOR);
          break;
        case 1:
          intValue = ParcelReader.readInt(parcel, header);
          break;
        default:
          ParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    ParcelReader.validateHeaderEnd(parcel, end);
    TelemetryData telemetryData = new TelemetryData(intValue, arrayList);
    return telemetryData;
  }

  @Override
  public final Object[] newArray(int size) {
    return new TelemetryData[size];
  }
}
