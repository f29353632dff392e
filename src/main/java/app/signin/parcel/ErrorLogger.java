package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Builds MethodInvocation from ids 1 to 9 as MethodInvocation.writeToParcel writes them. A missing
 * latency (id 9) reads as -1.
 */
public final class ErrorLogger implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Reads the object's length from its header and returns the end offset; fields are read up to
    // that position.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int methodKey = 0;
    int resultStatusCode = 0;
    int connectionResultStatusCode = 0;
    long startTimeMillis = 0;
    long endTimeMillis = 0;
    String callingModuleId = null;
    String callingEntryPoint = null;
    int serviceId = 0;
    // A parcel without id 9 leaves latency at -1, the other numbers at 0 and the strings null.
    int latencyMillis = -1;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          methodKey = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          resultStatusCode = SafeParcelReader.readInt(parcel, header);
          break;
        case 3:
          connectionResultStatusCode = SafeParcelReader.readInt(parcel, header);
          break;
        case 4:
          startTimeMillis = SafeParcelReader.readLong(parcel, header);
          break;
        case 5:
          endTimeMillis = SafeParcelReader.readLong(parcel, header);
          break;
        case 6:
          callingModuleId = SafeParcelReader.createString(parcel, header);
          break;
        case 7:
          callingEntryPoint = SafeParcelReader.createString(parcel, header);
          break;
        case 8:
          serviceId = SafeParcelReader.readInt(parcel, header);
          break;
        case 9:
          latencyMillis = SafeParcelReader.readInt(parcel, header);
          break;
        // An unknown id is skipped by its length, so a parcel written with more fields still
        // reads.
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Throws if reading did not stop exactly at end, so a malformed parcel fails here instead of
    // giving a partial object.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new MethodInvocation(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis,
        endTimeMillis, callingModuleId, callingEntryPoint, serviceId, latencyMillis);
  }

  @Override
  public final Object[] newArray(int size) {
    return new MethodInvocation[size];
  }
}
